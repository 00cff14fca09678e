/*
 * Immutable message from the playback thread; all four values are fixed at construction. Example:
 * a delta of 2 settles two pending operations at once.
 */
package unnamed;

/**
 * A playback info update from the playback thread: it settles delta pending operations and, with
 * positionDiscontinuity, records discontinuityReason for a pending discontinuity.
 */
public final class PositionUpdate {
    public final PlaybackInfo playbackInfo;
    public final int delta;
    public final boolean positionDiscontinuity;
    public final int discontinuityReason;

    public PositionUpdate(PlaybackInfo playbackInfo, int delta, boolean positionDiscontinuity, int discontinuityReason) {
        this.playbackInfo = playbackInfo;
        this.delta = delta;
        this.positionDiscontinuity = positionDiscontinuity;
        this.discontinuityReason = discontinuityReason;
    }
}
