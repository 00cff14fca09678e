package unnamed;

/**
 * The source a provided value comes from.
 */
public interface ValueSource {
}
