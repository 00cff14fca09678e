package unnamed;

/**
 * Common base of the channel classes.
 */
public abstract class AbstractBase {
}
