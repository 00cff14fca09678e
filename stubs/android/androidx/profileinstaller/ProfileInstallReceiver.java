// Stand-in for AndroidX ProfileInstaller (androidx.profileinstaller:profileinstaller).
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.CallbackAdapter;

/**
 * Answers a request to install the app's startup profile with a result code; this app ships no
 * profile, so the answer is RESULT_BASELINE_PROFILE_NOT_FOUND (6).
 */
public class ProfileInstallReceiver extends BroadcastReceiver {
    public static final String ACTION_INSTALL_PROFILE = "androidx.profileinstaller.action.INSTALL_PROFILE";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions that AndroidX's receiver handles, such as saving profiles, are ignored.
        if (ACTION_INSTALL_PROFILE.equals(intent.getAction())) {
            new CallbackAdapter(this).reportInstallResult(6, null);
        }
    }
}
