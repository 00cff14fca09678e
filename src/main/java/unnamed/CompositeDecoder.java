package unnamed;

/**
 * Reads the parts of a structured value.
 */
public interface CompositeDecoder {
}
