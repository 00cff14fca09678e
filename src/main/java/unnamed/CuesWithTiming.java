/*
 * An immutable group of cues with a start time and a duration as longs; the cue list is stored
 * exactly as given.
 */
package unnamed;

import java.util.List;

/**
 * Cues shown from startTimeUs for durationUs.
 */
public final class CuesWithTiming {
    public final List cues;
    public final long startTimeUs;
    public final long durationUs;

    public CuesWithTiming(List cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
