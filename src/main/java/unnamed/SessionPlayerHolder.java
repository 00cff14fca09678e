/*
 * Turns a SessionPlayerStub's playback state and current position into a platform PlaybackState on
 * the held MediaSession.
 */
package unnamed;

import android.media.session.MediaSession;
import android.media.session.PlaybackState;

/**
 * The platform media session of a session core; connect() publishes the player's state on it.
 */
public final class SessionPlayerHolder {
    public final MediaSession mediaSession;

    public SessionPlayerHolder(MediaSession mediaSession) {
        this.mediaSession = mediaSession;
    }

    /** Player states 1 idle, 2 buffering, 3 ready and 4 ended map to the platform's states. */
    public final void connect(int sequence, SessionPlayerStub player) {
        int state = player.getState().playbackState;
        // Only 2 and 3 get their own platform states, and 1, 4 or any other value becomes STOPPED.
        // Example: state 3 with play-when-ready false gives PAUSED.
        int platformState = state == 2 ? PlaybackState.STATE_BUFFERING
                : state == 3 ? (player.player.getPlayWhenReady() ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED)
                : PlaybackState.STATE_STOPPED;
        // The position is read from the player at call time, so each connect call publishes a
        // fresh snapshot at speed 1.
        mediaSession.setPlaybackState(new PlaybackState.Builder().setState(platformState, player.player.getPosition(), 1f).build());
    }
}
