/*
 * Holds a fixed playback state, plus a dirty flag that callers can set and clear.
 */
package unnamed;

/**
 * A media session's view of its player's state; dirty marks it for sending again.
 */
public final class HostState {
    public final int playbackState;
    public boolean dirty;

    public HostState(int playbackState) {
        this.playbackState = playbackState;
    }
}
