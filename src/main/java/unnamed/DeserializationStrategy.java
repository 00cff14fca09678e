package unnamed;

/**
 * Reads one kind of value from a decoder.
 */
public interface DeserializationStrategy {
}
