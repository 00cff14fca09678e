package unnamed;

/**
 * A timeline joined from one timeline per media item (windows), their periods one after another.
 */
public final class ImmutableTimeline extends MediaTimeline {
    public final MediaTimeline[] windows;

    public ImmutableTimeline(MediaTimeline[] windows) {
        super(uids(windows), durations(windows));
        this.windows = windows;
    }

    private static Object[] uids(MediaTimeline[] windows) {
        java.util.ArrayList all = new java.util.ArrayList();
        for (MediaTimeline window : windows) {
            all.addAll(java.util.Arrays.asList(window.periodUids));
        }
        return all.toArray();
    }

    private static long[] durations(MediaTimeline[] windows) {
        long[] all = new long[uids(windows).length];
        int i = 0;
        for (MediaTimeline window : windows) {
            for (long duration : window.durationsUs) {
                all[i++] = duration;
            }
        }
        return all;
    }
}
