/*
 * Immutable pair of a decision type and a retry delay in milliseconds, both fixed at construction.
 */
package unnamed;

/**
 * What a loader does after an error: type 0 retry, 1 retry and reset the error count, 2 stop;
 * retryDelayMs is the wait before a retry.
 */
public final class RetryDecision {
    public final int type;
    public final long retryDelayMs;

    public RetryDecision(int type, long retryDelayMs) {
        this.type = type;
        this.retryDelayMs = retryDelayMs;
    }
}
