package unnamed;

/**
 * Filled in by MediaTimeline.getPeriodByUid with the period's duration.
 */
public final class Window2 {
    public long durationUs;
}
