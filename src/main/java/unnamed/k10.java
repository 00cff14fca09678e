package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Immutable: copyWithStreamKeys builds a new instance and leaves this one unchanged.
 */
public final class k10 implements StreamKeyFilter {

    public final TimeSource j;
    public final List m;
    public final long h;
    public final boolean d;
    public final Uri k;
    public final long e;
    public final long c;

    public final jk2 l;
    public final UtcTimingInfo i;

    public final long a;
    public final long b;

    public final long g;
    public final long f;

    public k10(
            long startTimeUs,
            long durationUs,
            long defaultStartUs,
            boolean dynamic,
            long liveEdgeUs,
            long minBufferUs,
            long maxOffsetUs,
            long windowStartUs,
            jk2 mediaItem,
            UtcTimingInfo timing,
            TimeSource clock,
            Uri location,
            ArrayList periods) {
        this.a = startTimeUs;
        this.b = durationUs;
        this.c = defaultStartUs;
        this.d = dynamic;
        this.e = liveEdgeUs;
        this.f = minBufferUs;
        this.g = maxOffsetUs;
        this.h = windowStartUs;
        this.l = mediaItem;
        this.i = timing;
        this.j = clock;
        this.k = location;
        this.m = periods;
    }

    @Override
    public final Object copyWithStreamKeys(List streamKeys) {
        // Keys are copied before sorting, so the caller's list is unchanged; the loops below
        // expect keys with the same period and group to end up next to each other.
        LinkedList result = new LinkedList(streamKeys);
        Collections.sort(result);
        // The sentinel's period index -1 matches no index, so the inner loop always ends and peek
        // never returns null.
        result.add(new SegmentKey(-1, -1, -1));
        ArrayList periods = new ArrayList();
        long shiftMs = 0;
        for (int i = 0; i < this.m.size(); i++) {
            // Periods with no selected key are dropped from the copy.
            if (((SegmentKey) result.peek()).periodIndex == i) {
                pe2 period = b(i);
                List adaptationSets = period.c;
                SegmentKey key = (SegmentKey) result.poll();
                int periodIndex = key.periodIndex;
                ArrayList adaptationSets2 = new ArrayList();
                while (true) {
                    int groupIndex = key.groupIndex;
                    z4 adaptationSet = (z4) adaptationSets.get(groupIndex);
                    List representations = adaptationSet.c;
                    ArrayList selected = new ArrayList();
                    do {
                        int trackIndex = key.trackIndex;
                        xt2 representation = (xt2) representations.get(trackIndex);
                        selected.add(representation);
                        key = (SegmentKey) result.poll();
                    } while (key.periodIndex == periodIndex && key.groupIndex == groupIndex);

                    adaptationSets2.add(new z4(adaptationSet.a, adaptationSet.b, selected, adaptationSet.d, adaptationSet.e, adaptationSet.f));
                    if (key.periodIndex != periodIndex) {
                        // Puts back the first key of the next period so the outer loop's peek sees
                        // it.
                        result.addFirst(key);
                        // The start is moved back by the total duration of the earlier periods
                        // that were dropped.
                        periods.add(new pe2(period.a, period.b - shiftMs, adaptationSets2, period.d));
                        break;
                    }
                }
            } else {
                long curDurationUs = c(i);
                // -9223372036854775807L is Long.MIN_VALUE + 1 and is treated as unknown: it is
                // never added to the shift.
                if (curDurationUs != -9223372036854775807L) {
                    shiftMs += curDurationUs;
                }
            }
        }
        long durationUs = this.b;
        // Example: a total of 100 with a dropped period of 30 gives 70.
        if (durationUs != -9223372036854775807L) {
            durationUs -= shiftMs;
        }
        TimeSource clock = this.j;
        Uri location = this.k;
        return new k10(this.a, durationUs, this.c, d, e, f, g, h, this.l, this.i, clock, location, periods);
    }

    public final pe2 b(int i) {
        return (pe2) this.m.get(i);
    }
    /**
     * Period length is the next period's start minus this one's; for the last period it is the
     * total minus its start, e.g. 100 - 60 = 40, and an unknown total is returned as is.
     */
    public final long c(int i) {
        List timings = this.m;
        long durationUs;
        long periodStartUs;
        if (i == timings.size() - 1) {
            durationUs = this.b;
            if (durationUs == -9223372036854775807L) {
                return -9223372036854775807L;
            }
            periodStartUs = ((pe2) timings.get(i)).b;
        } else {
            durationUs = ((pe2) timings.get(i + 1)).b;
            periodStartUs = ((pe2) timings.get(i)).b;
        }
        return durationUs - periodStartUs;
    }
    public final long d(int i) {
        return SharedUtils.msToUs(c(i));
    }


}
