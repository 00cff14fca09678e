package unnamed;

/**
 * A type to be mapped.
 */
public interface SourceType {
}
