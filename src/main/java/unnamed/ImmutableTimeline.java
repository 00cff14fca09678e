/*
 * Joins several per-item timelines into one by concatenating their period uids and durations in
 * window order. The joined arrays go to the MediaTimeline constructor. Period lookups are routed
 * back to the window that owns the uid, so values are computed within that window.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A timeline joined from one timeline per media item (windows), their periods one after another.
 */
public final class ImmutableTimeline extends MediaTimeline {
    /**
     * Kept so lookups can be delegated to each item's own timeline, in the same order as the
     * joined arrays.
     */
    public final MediaTimeline[] windows;

    public ImmutableTimeline(MediaTimeline[] windows) {
        super(uids(windows), durations(windows));
        this.windows = windows;
    }

    /** Looks the period up in the window that holds it, so its start is counted in that window. */
    @Override
    public final Period getPeriodByUid(Object uid, Period period) {
        // Windows are searched in order, so a uid that occurs in two windows resolves to the first
        // one.
        for (MediaTimeline item : windows) {
            if (Arrays.asList(item.periodUids).contains(uid)) {
                return item.getPeriodByUid(uid, period);
            }
        }
        // Reached only when no window holds the uid.
        return super.getPeriodByUid(uid, period);
    }

    /**
     * Example: windows with uids [a, b] and [c] give [a, b, c], matching index for index the
     * durations built below.
     */
    private static Object[] uids(MediaTimeline[] windows) {
        ArrayList all = new ArrayList();
        for (MediaTimeline window : windows) {
            all.addAll(Arrays.asList(window.periodUids));
        }
        return all.toArray();
    }

    /**
     * Grows the array once per window and appends that window's durations. Windows of 2 and 1
     * periods give an array of length 3.
     */
    private static long[] durations(MediaTimeline[] windows) {
        long[] all = new long[0];
        for (MediaTimeline window : windows) {
            int start = all.length;
            all = Arrays.copyOf(all, start + window.durationsUs.length);
            System.arraycopy(window.durationsUs, 0, all, start, window.durationsUs.length);
        }
        return all;
    }
}
