/*
 * A DASH manifest value holding timing, metadata and an ordered list of periods.
 * copyWithStreamKeys sorts a copy of the requested keys and walks the periods in order, keeping
 * only the selected representations, grouped into copies of their adaptation sets. Periods without
 * keys are dropped, and later period starts and the total duration move back by the dropped
 * periods' lengths, which getPeriodDurationMs supplies.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Immutable: copyWithStreamKeys builds a new instance and leaves this one unchanged.
 */
public final class DashManifest implements StreamKeyFilter {

    public final TimeSource serviceDescription;
    /**
     * Periods in start order; getPeriodDurationMs takes each period's end from the next period's
     * start.
     */
    public final List periods;
    public final long publishTimeMs;
    public final boolean dynamic;
    public final Uri location;
    public final long minUpdatePeriodMs;
    public final long minBufferTimeMs;

    public final ProgramInformation programInformation;
    public final UtcTimingInfo utcTiming;

    public final long availabilityStartTimeMs;
    /**
     * May hold the unknown marker, in which case the last period's length and the copy's total
     * both stay unknown.
     */
    public final long durationMs;

    public final long suggestedPresentationDelayMs;
    public final long timeShiftBufferDepthMs;

    public DashManifest(
            long availabilityStartTimeMs,
            long durationMs,
            long minBufferTimeMs,
            boolean dynamic,
            long minUpdatePeriodMs,
            long timeShiftBufferDepthMs,
            long suggestedPresentationDelayMs,
            long publishTimeMs,
            ProgramInformation programInformation,
            UtcTimingInfo utcTiming,
            TimeSource serviceDescription,
            Uri location,
            ArrayList periods) {
        this.availabilityStartTimeMs = availabilityStartTimeMs;
        this.durationMs = durationMs;
        this.minBufferTimeMs = minBufferTimeMs;
        this.dynamic = dynamic;
        this.minUpdatePeriodMs = minUpdatePeriodMs;
        this.timeShiftBufferDepthMs = timeShiftBufferDepthMs;
        this.suggestedPresentationDelayMs = suggestedPresentationDelayMs;
        this.publishTimeMs = publishTimeMs;
        this.programInformation = programInformation;
        this.utcTiming = utcTiming;
        this.serviceDescription = serviceDescription;
        this.location = location;
        // The list is stored as given, not copied.
        this.periods = periods;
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
        // Holds the copy's periods; once a period is dropped, indexes in the copy no longer match
        // those of this manifest.
        ArrayList periods = new ArrayList();
        // The running total of the durations of periods dropped so far, subtracted from every
        // later kept period's start.
        long shiftMs = 0;
        for (int i = 0; i < this.periods.size(); i++) {
            // Periods with no selected key are dropped from the copy.
            if (((SegmentKey) result.peek()).periodIndex == i) {
                DashPeriod period = getPeriod(i);
                List adaptationSets = period.adaptationSets;
                // Takes the period's first key, whose period index the peek above has already
                // matched to i.
                SegmentKey key = (SegmentKey) result.poll();
                int periodIndex = key.periodIndex;
                ArrayList copiedAdaptationSets = new ArrayList();
                while (true) {
                    int groupIndex = key.groupIndex;
                    // The group and track indexes are used directly as list positions, so a key
                    // out of range throws.
                    AdaptationSet adaptationSet = (AdaptationSet) adaptationSets.get(groupIndex);
                    List representations = adaptationSet.representations;
                    ArrayList selected = new ArrayList();
                    // A do-while is needed because the current key always selects a representation
                    // before the next key is checked; a duplicated key adds the same
                    // representation twice.
                    do {
                        int trackIndex = key.trackIndex;
                        Representation representation = (Representation) representations.get(trackIndex);
                        selected.add(representation);
                        // Advances to the next key; the sentinel, with period index -1, ends both
                        // loops.
                        key = (SegmentKey) result.poll();
                    } while (key.periodIndex == periodIndex && key.groupIndex == groupIndex);

                    // The copy keeps the set's id, type and descriptors but only the selected
                    // representations, in key order.
                    copiedAdaptationSets.add(new AdaptationSet(adaptationSet.id, adaptationSet.type, selected, adaptationSet.accessibilityDescriptors, adaptationSet.essentialProperties, adaptationSet.supplementalProperties));
                    // A key of the same period but another group falls through and starts a new
                    // set on the next pass.
                    if (key.periodIndex != periodIndex) {
                        // Puts back the first key of the next period so the outer loop's peek sees
                        // it.
                        result.addFirst(key);
                        // The start is moved back by the total duration of the earlier periods
                        // that were dropped.
                        periods.add(new DashPeriod(period.id, period.startMs - shiftMs, copiedAdaptationSets, period.eventStreams));
                        break;
                    }
                }
            } else {
                long periodDurationMs = getPeriodDurationMs(i);
                // -9223372036854775807L is Long.MIN_VALUE + 1 and is treated as unknown: it is
                // never added to the shift.
                if (periodDurationMs != -9223372036854775807L) {
                    // Example: periods start at 0, 30 and 60 with a total of 100; if only periods
                    // 0 and 2 are kept, period 1 adds 60 - 30 = 30, so period 2 starts at 30 and
                    // the total becomes 70.
                    shiftMs += periodDurationMs;
                }
            }
        }
        long durationMs = this.durationMs;
        // Example: a total of 100 with a dropped period of 30 gives 70.
        if (durationMs != -9223372036854775807L) {
            durationMs -= shiftMs;
        }
        // Every field except the duration and the periods is carried over unchanged.
        return new DashManifest(availabilityStartTimeMs, durationMs, minBufferTimeMs, dynamic, minUpdatePeriodMs, timeShiftBufferDepthMs, suggestedPresentationDelayMs, publishTimeMs, programInformation, utcTiming, serviceDescription, location, periods);
    }

    public final DashPeriod getPeriod(int i) {
        return (DashPeriod) this.periods.get(i);
    }
    /**
     * Period length is the next period's start minus this one's; for the last period it is the
     * total minus its start, e.g. 100 - 60 = 40, and an unknown total is returned as is.
     */
    public final long getPeriodDurationMs(int i) {
        long endMs;
        long periodStartMs;
        // The last period ends at the total duration.
        if (i == periods.size() - 1) {
            endMs = this.durationMs;
            if (endMs == -9223372036854775807L) {
                return -9223372036854775807L;
            }
            periodStartMs = ((DashPeriod) periods.get(i)).startMs;
        } else {
            // Any other period ends where the next one starts; starts of 30 and 60 give 30.
            endMs = ((DashPeriod) periods.get(i + 1)).startMs;
            periodStartMs = ((DashPeriod) periods.get(i)).startMs;
        }
        return endMs - periodStartMs;
    }
    public final long getPeriodDurationUs(int i) {
        // The microsecond form of the same length, through SharedUtils.msToUs.
        return SharedUtils.msToUs(getPeriodDurationMs(i));
    }


}
