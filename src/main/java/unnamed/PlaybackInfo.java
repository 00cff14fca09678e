/*
 * Mutable state record that Player reads and writes field by field; isPlaying is derived from the
 * state and play-when-ready rather than stored.
 */
package unnamed;

/**
 * The player's current state: playback state (1 idle, 2 buffering, 3 ready, 4 ended),
 * play-when-ready, whether a load runs, the last error and the duration (unset when live).
 */
public final class PlaybackInfo {
    public int playbackState = 1;
    public boolean playWhenReady;
    public boolean isLoading;
    public PlaybackError playbackError;
    /**
     * Marks an unknown duration. Player treats any duration not above 0 as unknown and then skips
     * both clamping and end scheduling.
     */
    public long durationMs = -9223372036854775807L;

    public final boolean isPlaying() {
        // Buffering (2) or ended (4) with play-when-ready set still counts as not playing.
        return playbackState == 3 && playWhenReady;
    }

    /** Why play-when-ready last changed, why playback is suppressed (0 none), and the speed. */
    public int playWhenReadyReason;
    public int suppressionReason;
    public float playbackSpeed = 1f;
    public TrackSelectionInfo tracks = TrackSelectionInfo.EMPTY;
    /** The timeline, the playing period in it, and the period's start and current positions. */
    public MediaTimeline timeline = MediaTimeline.EMPTY;
    public PeriodId periodId;
    public long startPositionUs;
    public long positionUs;
}
