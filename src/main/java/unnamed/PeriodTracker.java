/*
 * Single mutable field, null until a reading period is set.
 */
package unnamed;

/**
 * Tracks the period the player is reading.
 */
public final class PeriodTracker {
    public PeriodId readingPeriod;
}
