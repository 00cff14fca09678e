/*
 * Immutable holder of one int rank, set in the constructor.
 */
package unnamed;

/**
 * A candidate track's rank; lower ranks sort first.
 */
public final class TrackCandidate {
    public final int rank;

    public TrackCandidate(int rank) {
        this.rank = rank;
    }
}
