package unnamed;

/**
 * The session a SparseArrayCache belongs to.
 */
public interface CacheSession {
}
