/*
 * Bridges platform media-session transport commands to a Player. The constructor creates the
 * session, installs a callback that forwards each command, and activates it; release() deactivates
 * and frees it. Call release() once when the screen goes away, since the session stays active
 * until then.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;

import java.util.List;

/**
 * The media session of a player screen: a platform MediaSession, active until release(), whose
 * transport controls (play, pause, seek, stop) drive the player.
 */
public final class PlaybackSession {
    public final Player player;
    public final MediaSession mediaSession;

    /** The layouts, callback, token extras and bitmap loader are accepted for the session's API; none is used. */
    public PlaybackSession(Context context, Player player, List customLayout, List mediaButtonPreferences, List commandButtons, TrackSelectorParams callback, Bundle tokenExtras, Bundle sessionExtras, Object bitmapLoader) {
        this.player = player;
        this.mediaSession = new MediaSession(context, "PlaybackSession");
        mediaSession.setExtras(sessionExtras);
        // Each override forwards straight to the player; transport commands not overridden keep
        // the empty default bodies of MediaSession.Callback.
        mediaSession.setCallback(new MediaSession.Callback() {
            @Override
            public void onPlay() {
                player.setPlayWhenReady(true);
            }

            @Override
            public void onPause() {
                player.setPlayWhenReady(false);
            }

            @Override
            public void onSeekTo(long positionMs) {
                // Player.seekTo clamps this to 0..duration when the duration is known, and turns
                // an ended player ready again.
                player.seekTo(positionMs);
            }

            @Override
            public void onStop() {
                // Player.stop goes idle but keeps the media, so a later play command leaves it
                // idle until prepare() is called.
                player.stop();
            }
        });
        mediaSession.setActive(true);
    }

    public final void release() {
        // The session is deactivated first, then its resources are freed; it cannot be reused
        // after release.
        mediaSession.setActive(false);
        mediaSession.release();
    }
}
