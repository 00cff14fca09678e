/*
 * Runnable that hides the activity's resume hint by setting it GONE, and does nothing when the
 * view is null, so it can be posted with a delay.
 */
package unnamed;

import android.view.View;

import com.zaltatix.mobile.devcode.PlayerActivity;

/**
 * Hides PlayerActivity's resume hint once it has been shown long enough.
 */
public final class ResumeHintHider implements Runnable {
    public final PlayerActivity activity;

    public ResumeHintHider(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.resumeHint != null) {
            activity.resumeHint.setVisibility(View.GONE);
        }
    }
}
