package unnamed;

/**
 * Base of the wrapper classes.
 */
public abstract class WrapperBase {
}
