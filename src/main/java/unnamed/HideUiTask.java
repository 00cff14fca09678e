/*
 * A Runnable that reuses the activity's focus handler instead of repeating its hide logic.
 */
package unnamed;

import com.zaltatix.mobile.devcode.LandscapeActivity;

/**
 * Hides the system bars again, as LandscapeActivity does whenever it gains focus.
 */
public final class HideUiTask implements Runnable {
    public final LandscapeActivity activity;

    public HideUiTask(LandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Passing true runs the focused path even when the window has not actually gained focus.
        activity.onWindowFocusChanged(true);
    }
}
