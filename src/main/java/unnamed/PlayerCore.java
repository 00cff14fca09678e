/*
 * Applies playback-thread updates on the application side: updatePlaybackState replaces the whole
 * info object and moves the cached position only on a discontinuity. The pending counters and
 * holders are left for callers to manage; nothing here changes them.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The application-thread side of the playback thread: the playback info it last applied, the
 * pending operation count and one PeriodHolder per media item.
 */
public final class PlayerCore {
    public PlaybackInfo playbackInfo = new PlaybackInfo();
    public final ArrayList periodHolders = new ArrayList();
    public final Period period = new Period();
    public int pendingCount;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public int currentWindowIndex;
    public long currentPositionMs;

    /** Stores info; a discontinuity with a known content position moves the position there. */
    public final void updatePlaybackState(PlaybackInfo info, int changeReason, boolean positionDiscontinuity, int discontinuityReason, long contentPositionUs, int transitionReason, boolean seekProcessed) {
        playbackInfo = info;
        if (positionDiscontinuity && contentPositionUs != -9223372036854775807L) {
            // Microseconds become milliseconds by integer division, which truncates. Example:
            // 1500999 gives 1500. An unset content position leaves the old position in place.
            currentPositionMs = contentPositionUs / 1000;
        }
    }
}
