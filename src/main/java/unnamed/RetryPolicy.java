/*
 * Holds only the minimum retry count for a loadable, fixed at construction.
 */
package unnamed;

/**
 * How often a failed load is retried before the error reaches the player.
 */
public final class RetryPolicy {
    public final int minimumLoadableRetryCount;

    public RetryPolicy(int minimumLoadableRetryCount) {
        this.minimumLoadableRetryCount = minimumLoadableRetryCount;
    }
}
