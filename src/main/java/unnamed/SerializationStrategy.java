package unnamed;

/**
 * Writes one kind of value to an encoder.
 */
public interface SerializationStrategy {
}
