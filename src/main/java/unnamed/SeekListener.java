/*
 * Connects the seek bar to the player activity: while dragging, it marks seeking and suspends
 * auto-hide; on release, it seeks and restarts auto-hide.
 */
package unnamed;

import android.widget.SeekBar;

import com.zaltatix.mobile.devcode.PlayerActivity;

/**
 * The VOD seek bar: a drag shows its position and keeps the controls up; letting go seeks there.
 */
public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayerActivity activity;

    public SeekListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Progress updates not made by the user are ignored, so only drags rewrite the position
        // label.
        if (fromUser && activity.positionView != null) {
            activity.positionView.setText(PlayerActivity.formatTime(progress));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
        activity.isSeeking = true;
        // Removing the pending hide keeps the controls visible for the whole drag.
        activity.autoHideHandler.removeCallbacks(activity.autoHideTask);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
        activity.isSeeking = false;
        if (activity.player != null) {
            activity.player.seekTo(bar.getProgress());
        }
        activity.scheduleAutoHide();
    }
}
