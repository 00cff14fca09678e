/*
 * Holds parallel arrays in which index i gives one period's uid and duration; EMPTY has no
 * periods.
 */
package unnamed;

/**
 * The periods of the media, in order: each with its uid and duration (-9223372036854775807L when
 * unknown).
 */
public class MediaTimeline {
    public static final MediaTimeline EMPTY = new MediaTimeline(new Object[0], new long[0]);
    public final Object[] periodUids;
    public final long[] durationsUs;

    public MediaTimeline(Object[] periodUids, long[] durationsUs) {
        this.periodUids = periodUids;
        this.durationsUs = durationsUs;
    }

    public final boolean isEmpty() {
        return periodUids.length == 0;
    }

    /**
     * Fills period with the duration of the period with uid and its start in the window, the
     * durations of the periods before it; an unknown uid throws.
     */
    public Period getPeriodByUid(Object uid, Period period) {
        long positionUs = 0;
        // Example: with durations 10, 20 and 30, asking for the third uid gives positionInWindowUs
        // 30 and durationUs 30.
        for (int i = 0; i < periodUids.length; i++) {
            // Compares with equals on the stored uid, so array entries must be non-null; a null
            // argument never matches and ends in the exception.
            if (periodUids[i].equals(uid)) {
                period.durationUs = durationsUs[i];
                period.positionInWindowUs = positionUs;
                return period;
            }
            positionUs += durationsUs[i];
        }
        throw new IllegalArgumentException("No period " + uid);
    }
}
