/*
 * Pairs a PlaybackInfo with an event code. invoke reads the fields of that info that match the
 * code and calls the matching listener method, and it can be called with any number of listeners.
 */
package unnamed;

/**
 * Each eventType sends one callback, built from the same PlaybackInfo. obj must be a
 * PlayerEventListener.
 */
public final class ListenerDispatcher implements ListenerEvent {
    public final int eventType;
    public final PlaybackInfo playbackInfo;

    /**
     * The info comes first and the code second.
     */
    public ListenerDispatcher(PlaybackInfo playbackInfo, int eventType) {
        this.eventType = eventType;
        this.playbackInfo = playbackInfo;
    }

    @Override
    public final void invoke(Object obj) {
        PlaybackInfo periodInfo = this.playbackInfo;
        PlayerEventListener listener = (PlayerEventListener) obj;
        // Codes 0 to 8 each select one change; code 0 sends two loading callbacks with the same
        // isLoading value.
        switch (this.eventType) {
            case 0:
                listener.onLoadingChanged(periodInfo.isLoading);
                listener.onIsLoadingChanged(periodInfo.isLoading);
                return;
            case 1:
                listener.onPlayerStateChanged(periodInfo.playbackState, periodInfo.playWhenReady);
                return;
            case 2:
                listener.onPlaybackStateChanged(periodInfo.playbackState);
                return;
            case 3:
                listener.onPlayRequestChanged(periodInfo.playWhenReadyReason, periodInfo.playWhenReady);
                return;
            case 4:
                listener.onSuppressionChanged(periodInfo.suppressionReason);
                return;
            case 5:
                // This callback gets the value computed by isPlaying(), not the stored
                // playWhenReady field.
                listener.onPlayWhenReadyChanged(periodInfo.isPlaying());
                return;
            case 6:
                listener.onParametersChanged(periodInfo.playbackSpeed);
                return;
            case 7:
                // Codes 7 and 8 pass the same playbackError to two different callbacks.
                listener.onPlayerErrorChanged(periodInfo.playbackError);
                return;
            case 8:
                listener.onPlayerError(periodInfo.playbackError);
                return;
            // Any other eventType delivers the tracks.
            default:
                listener.onTracksChanged(periodInfo.tracks);
                return;
        }
    }
}
