/*
 * PlayerActivity's back callback: each back press is routed to the activity's handleBack.
 */
package unnamed;

import com.zaltatix.mobile.devcode.PlayerActivity;

/**
 * PlayerActivity's back callback: back goes through handleBack. The kind is not stored.
 */
public final class BackPressAction implements Runnable {
    public final PlayerActivity activity;

    /**
     * The kind is accepted but not kept.
     */
    public BackPressAction(PlayerActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.handleBack();
    }
}
