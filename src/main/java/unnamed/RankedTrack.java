/*
 * Orders tracks by score, lowest first: compareTo casts its argument to RankedTrack and defers to
 * compareWith, so comparing with any other type throws ClassCastException.
 */
package unnamed;

/**
 * A track with a score; a group is ranked by its best track.
 */
public final class RankedTrack implements Comparable {
    public final int score;

    public RankedTrack(int score) {
        this.score = score;
    }

    public final int compareWith(RankedTrack other) {
        return Integer.compare(score, other.score);
    }

    @Override
    public final int compareTo(Object other) {
        return compareWith((RankedTrack) other);
    }
}
