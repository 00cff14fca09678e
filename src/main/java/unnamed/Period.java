/*
 * Mutable out-parameter holding two microsecond values.
 */
package unnamed;

/**
 * Filled in by MediaTimeline.getPeriodByUid with the period's duration and where the period starts
 * in its window.
 */
public final class Period {
    public long durationUs;
    public long positionInWindowUs;
}
