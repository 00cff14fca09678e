/*
 * Orders keys lexicographically: period first, group breaks ties, track last. For example (1,0,5)
 * sorts before (1,2,0), because groups 0 and 2 differ before tracks are compared.
 */
package unnamed;

/**
 * Names one track: period, then group within the period, then track within the group; keys sort
 * in that order.
 */
public final class SegmentKey implements Comparable {
    public final int periodIndex;
    public final int groupIndex;
    public final int trackIndex;

    public SegmentKey(int periodIndex, int groupIndex, int trackIndex) {
        this.periodIndex = periodIndex;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }

    @Override
    public final int compareTo(Object obj) {
        // Comparing with another type throws ClassCastException.
        SegmentKey other = (SegmentKey) obj;
        return CompareChain.START.compareInts(periodIndex, other.periodIndex)
                .compareInts(groupIndex, other.groupIndex)
                .compareInts(trackIndex, other.trackIndex)
                .result();
    }
}
