/*
 * Immutable value pairing an elapsed-realtime timestamp in milliseconds with a PeriodId.
 */
package unnamed;

/**
 * The time of an analytics event: elapsed realtime and the period it belongs to (null when none).
 */
public final class Token {
    public final long realtimeMs;
    public final PeriodId periodId;

    public Token(long realtimeMs, PeriodId periodId) {
        this.realtimeMs = realtimeMs;
        this.periodId = periodId;
    }
}
