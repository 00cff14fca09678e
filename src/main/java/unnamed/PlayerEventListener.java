/*
 * Callback interface with empty default bodies, so an implementer overrides only the events it
 * needs. Player calls onPlaybackStateChanged, onPlayWhenReadyChanged, onTracksChanged,
 * onPlayerError and onPositionDiscontinuity from its own methods and posted tasks; any callback
 * can also be reached through Player.sendEvent.
 */
package unnamed;

/**
 * Receives the player's events on the main looper; every callback does nothing by default.
 */
public interface PlayerEventListener {
    /**
     * Player passes null for oldPosition and 1 for the reason on every seek.
     */
    default void onPositionDiscontinuity(Source oldPosition, int reason) {
    }

    default void onVideoSizeChanged(PlaybackInfo playbackInfo) {
    }

    default void onPlaybackStateChanged(int state) {
    }

    default void onPlayerError(PlaybackError error) {
    }

    default void onRenderedFirstFrame() {
    }

    default void onPlayWhenReadyChanged(boolean playWhenReady) {
    }

    default void onTracksChanged(TrackSelectionInfo tracks) {
    }

    default void onLoadingChanged(boolean isLoading) {
    }

    default void onIsLoadingChanged(boolean isLoading) {
    }

    default void onPlayerStateChanged(int state, boolean playWhenReady) {
    }

    default void onPlayRequestChanged(int reason, boolean playWhenReady) {
    }

    default void onSuppressionChanged(int reason) {
    }

    default void onParametersChanged(float speed) {
    }

    default void onPlayerErrorChanged(PlaybackError error) {
    }
}
