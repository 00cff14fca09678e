package unnamed;

/**
 * Formats values for display.
 */
public interface ValueFormatter {
}
