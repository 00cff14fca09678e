package unnamed;

/**
 * Told about changes to a SparseArrayCache.
 */
public interface CacheListener {
}
