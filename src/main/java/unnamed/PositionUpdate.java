package unnamed;

/**
 * A playback info update from the playback thread: it settles delta pending operations and may
 * reset the position to the window at position.
 */
public final class PositionUpdate {
    public final PlaybackInfo periodInfo;
    public final int delta;
    public final boolean resetPosition;
    public final int position;

    public PositionUpdate(PlaybackInfo periodInfo, int delta, boolean resetPosition, int position) {
        this.periodInfo = periodInfo;
        this.delta = delta;
        this.resetPosition = resetPosition;
        this.position = position;
    }
}
