/*
 * One listener class serves both splash error buttons, told apart by the action fixed at
 * construction.
 */
package unnamed;

import android.view.View;

import com.zaltatix.mobile.devcode.SplashActivity;

/** The splash error panel's buttons: action 0 Retry runs the sync again, 1 Exit closes the app. */
public final class SplashClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final int action;

    public SplashClickListener(SplashActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            // Retry reruns the whole check and sync on the activity.
            activity.checkAndSync();
        } else {
            // Any action other than 0 exits. finishAffinity finishes this activity and those below
            // it in the same task.
            activity.finishAffinity();
        }
    }
}
