package unnamed;

import java.util.List;

/**
 * A period of a DASH manifest: a id, b start in ms, c adaptation sets (z4), d event streams.
 */
public final class pe2 {
    public final String a;
    public final long b;
    public final List c;
    public final List d;

    public pe2(String id, long startMs, List adaptationSets, List eventStreams) {
        this.a = id;
        this.b = startMs;
        this.c = adaptationSets;
        this.d = eventStreams;
    }
}
