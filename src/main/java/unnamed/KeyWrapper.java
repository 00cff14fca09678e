package unnamed;

/**
 * A reference to a stored item.
 */
public interface KeyWrapper {
}
