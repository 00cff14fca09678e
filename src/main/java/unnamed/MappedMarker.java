package unnamed;

/**
 * Marks a collection keyed by type index.
 */
public interface MappedMarker {
}
