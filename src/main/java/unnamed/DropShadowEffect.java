/*
 * Mutable carrier of one job's state. What each field holds depends on the job, so readers must
 * cast first and activity to the types their job stored.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.zaltatix.mobile.devcode.R;

/**
 * State one job hands to DispatchRunnable: the M3U import (first = progress bar, importButton,
 * playlistTitle, activity = the playlists screen, dialog = the import dialog),
 * the app-check restore (first = storage, activity = restored token); layers also carry one.
 */
public final class DropShadowEffect {
    public Object first;
    public Button importButton;
    public String playlistTitle;
    public Object activity;
    public Object dialog;

    /** Ends a failed import: hides the progress, enables the button again and shows the message. */
    public final void showMessage(String message) {
        ((View) first).setVisibility(View.GONE);
        // Enabling the button again lets the user start another import.
        importButton.setEnabled(true);
        // activity must be a Context here. The toast uses the report icon, passes the same color
        // string for both color arguments, and stays up for the long duration.
        ToastUtil.showToast((Context) activity, message, R.drawable.ic_report, "#EF4444", "#EF4444", Toast.LENGTH_LONG);
    }
}
