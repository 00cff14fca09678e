/*
 * Detector callbacks that forward to PlayerActivity, whose player, playerView and seek methods do
 * the actual work.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zaltatix.mobile.devcode.PlayerActivity;

/**
 * Taps on the player: a single tap toggles the controls; on a stream with a known duration a
 * double tap seeks 10 s back on the left half and forward on the right half.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final PlayerActivity activity;

    public GestureListener(PlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Fires only once the double-tap window has passed, so a double tap never also toggles the
     * controls.
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        activity.toggleControls();
        return true;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // A missing player, or a duration of zero or less, leaves the tap unhandled so the
        // detector can pass it on.
        if (activity.player == null || activity.player.getDuration() <= 0) return false;
        // A view 1080 px wide splits at 540, so a tap at x=300 seeks back and one at x=800 seeks
        // forward.
        if (e.getX() < activity.playerView.getWidth() / 2f) {
            activity.seekBackward();
        } else {
            activity.seekForward();
        }
        return true;
    }
}
