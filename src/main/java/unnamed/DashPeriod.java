/*
 * Holds one period of a DASH manifest. The two lists are stored as the given references, so later
 * changes the caller makes to them show through here.
 */
package unnamed;

import java.util.List;

/**
 * A period of a DASH manifest: its id, start in ms, adaptation sets and event streams.
 */
public final class DashPeriod {
    public final String id;
    /**
     * Start of the period in milliseconds, as passed in.
     */
    public final long startMs;
    public final List adaptationSets;
    public final List eventStreams;

    public DashPeriod(String id, long startMs, List adaptationSets, List eventStreams) {
        this.id = id;
        this.startMs = startMs;
        this.adaptationSets = adaptationSets;
        this.eventStreams = eventStreams;
    }
}
