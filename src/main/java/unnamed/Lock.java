package unnamed;

/**
 * A decoder's counters; their writers and readers synchronize on it.
 */
public final class Lock {
}
