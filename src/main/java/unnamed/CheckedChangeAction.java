/*
 * Saves the hardware-decoder switch to the app's private preferences and shows the new state.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zaltatix.mobile.devcode.PlayerActivity;

/**
 * The settings dialog's hardware-decoder switch: stores "hw_acceleration" and updates the status
 * text. The kind is not stored.
 */
public final class CheckedChangeAction implements CompoundButton.OnCheckedChangeListener {
    public final PlayerActivity activity;
    public final TextView statusText;

    public CheckedChangeAction(PlayerActivity activity, TextView statusText, int kind) {
        this.activity = activity;
        this.statusText = statusText;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // apply writes in the background, so a read made at once may see the old value. The status
        // shows checked directly, not a value read back.
        activity.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("hw_acceleration", checked).apply();
        activity.updateHwStatus(statusText, checked);
    }
}
