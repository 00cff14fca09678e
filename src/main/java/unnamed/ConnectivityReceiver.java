/*
 * A broadcast receiver bound to one activity. On screen-on or user-present it reads the auto-play
 * preference, which defaults to true, and then calls the activity's resume method chosen by kind.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaltatix.mobile.devcode.LandscapeActivity;
import com.zaltatix.mobile.devcode.PlayerActivity;

/**
 * Screen on and user present resume playback on a player screen (kind 2 LandscapeActivity, else
 * PlayerActivity) while "auto_play_on_screen_on" is set; screen off changes nothing.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final Activity activity;
    public final int kind;

    public ConnectivityReceiver(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action, screen off included, returns here without effect.
        if (!Intent.ACTION_SCREEN_ON.equals(action) && !Intent.ACTION_USER_PRESENT.equals(action)) return;
        if (!AppConstants.getPreferences(context).getBoolean("auto_play_on_screen_on", true)) return;
        // The activity's type must match kind: kind 2 needs a LandscapeActivity and any other
        // value a PlayerActivity, or the cast throws.
        if (kind == 2) {
            ((LandscapeActivity) activity).startPlayback();
        } else {
            ((PlayerActivity) activity).resumeIfNeeded();
        }
    }
}
