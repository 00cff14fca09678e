package unnamed;

/**
 * Handles the items of a built configuration.
 */
public interface ItemHandler {
}
