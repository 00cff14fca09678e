/*
 * Dialog click listener that branches on kind. Kind 0 finishes the player activity, and any other
 * kind opens the settings screen for drawing over other apps. The which argument is ignored, so
 * the listener acts the same on any button it is attached to.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.zaltatix.mobile.devcode.PlayerActivity;

/**
 * Buttons of PlayerActivity's dialogs: kind 0 (VPN "Exit") closes the screen, kind 1 ("Allow
 * Permission") opens the system page that grants drawing over other apps.
 */
public final class DialogButtonAction implements DialogInterface.OnClickListener {
    public final PlayerActivity activity;
    public final int kind;

    public DialogButtonAction(PlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            activity.finish();
            // Returning here keeps kind 0 from also starting the settings intent.
            return;
        }
        // The package: URI is built from getPackageName, so the settings page opens on this app's
        // own entry.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
