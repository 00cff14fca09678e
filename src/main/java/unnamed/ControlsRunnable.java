/*
 * A Runnable that reschedules itself on the activity's main handler. Each run refreshes control
 * visibility, copies the duration and position into the seek bar and time labels when allowed, and
 * then posts itself again one second later.
 */
package unnamed;

import com.zaltatix.mobile.devcode.PlayerActivity;

/**
 * PlayerActivity's progress tick: while a player exists it refreshes the live/VOD controls and,
 * for a known duration, the seek bar, position and duration, once a second. The kind is not
 * stored.
 */
public final class ControlsRunnable implements Runnable {
    public final PlayerActivity activity;

    public ControlsRunnable(PlayerActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Player player = activity.player;
        // Without a player it returns before rescheduling, so the tick stops until something posts
        // it again.
        if (player == null) return;
        PlayerActivity.updateControlVisibility(activity);
        long duration = player.getDuration();
        long position = player.getPosition();
        // A dragged seek bar shows the drag, not the player.
        if (duration > 0 && !activity.isSeeking) {
            if (activity.seekBar != null) {
                // The long values are narrowed to int for the seek bar; the max is set before the
                // progress so the progress fits.
                activity.seekBar.setMax((int) duration);
                activity.seekBar.setProgress((int) position);
            }
            if (activity.positionView != null) activity.positionView.setText(PlayerActivity.formatTime(position));
            if (activity.durationView != null) activity.durationView.setText(PlayerActivity.formatTime(duration));
        }
        // Removing any queued copy first keeps a single tick pending even when run was also posted
        // elsewhere.
        activity.mainHandler.removeCallbacks(this);
        activity.mainHandler.postDelayed(this, 1000);
    }
}
