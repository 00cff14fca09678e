/*
 * NO_RETRY uses type 2, so the loader stops instead of retrying.
 */
package unnamed;

/**
 * The shared retry decisions.
 */
public final class RetryDecisions {
    public static final RetryDecision NO_RETRY = new RetryDecision(2, -9223372036854775807L);
}
