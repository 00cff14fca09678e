/*
 * Read-only timed cues. Event times are read by index from 0 to getEventTimeCount minus one, and
 * getCues answers for any time.
 */
package unnamed;

import java.util.List;

/**
 * Cues that change at event times (ascending, in us); getCues(t) are the cues shown at time t.
 */
public interface Subtitle {

    int getEventTimeCount();

    long getEventTime(int index);

    /** The index of the first event after timeUs, or -1 when there is none. */
    int getNextEventTimeIndex(long timeUs);

    List getCues(long timeUs);
}
