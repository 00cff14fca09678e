/*
 * Listener for the end of PlayerActivity's controls fade-out: it sets the control root to GONE
 * when autoHideEnabled is false and the root view exists.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.zaltatix.mobile.devcode.PlayerActivity;

/**
 * Ends PlayerActivity's controls fade-out: when it finishes while the controls are still meant to
 * be hidden, the control root goes GONE. The kind is not stored.
 */
public final class AnimatorEndAction extends AnimatorListenerAdapter {
    public final PlayerActivity activity;

    /**
     * The kind argument is accepted but not kept, so every instance behaves the same.
     */
    public AnimatorEndAction(PlayerActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Checked at the end rather than at the start, so a change to autoHideEnabled during the
        // fade decides whether the root is hidden; the null check covers a root that is not set.
        if (!activity.autoHideEnabled && activity.controlRoot != null) {
            activity.controlRoot.setVisibility(View.GONE);
        }
    }
}
