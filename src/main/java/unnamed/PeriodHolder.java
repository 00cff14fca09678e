/*
 * The timeline starts as MediaTimeline.EMPTY rather than null.
 */
package unnamed;

/**
 * One media item of the player's playlist with its current timeline.
 */
public final class PeriodHolder {
    public MediaTimeline timeline = MediaTimeline.EMPTY;
}
