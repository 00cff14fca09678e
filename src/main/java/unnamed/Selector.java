package unnamed;

/**
 * Picks a primary and a secondary value.
 */
public interface Selector {
}
