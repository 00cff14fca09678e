/*
 * Main-thread callback of an activity's server calls: for the splash it shows session errors,
 * clears or keeps subscription state and starts the content sync; for Home it shows the optional
 * notice dialog. Each method casts target to the activity type it needs, so a callback must only
 * be used with the matching activity. The kind argument is not stored.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.zaltatix.mobile.devcode.SplashActivity;

/**
 * Main-thread callback of a server call made for an activity: kind 10 the splash's session check
 * (errors go to its error panel), any other kind Home's notice (app_config).
 */
public final class NoticeCallback implements ErrorDisplay {
    public final Object target;

    public NoticeCallback(Object target, int kind) {
        this.target = target;
    }

    /** Shows the message on the splash's error panel, handed to the main thread when called off it. */
    @Override
    public final void show(String message) {
        SplashActivity activity = (SplashActivity) target;
        // runOnUiThread runs the action at once when already on the UI thread and posts it
        // otherwise; a null message falls back to the fixed text.
        activity.runOnUiThread(() -> activity.showError(message != null ? message : "Session check failed."));
    }

    /**
     * An accepted session: greets the user and runs the content sync, which opens Home. Without an
     * active subscription the stored expiry is dropped, so VIP streams lock at once.
     */
    public final void onSessionAccepted(String username, boolean active, String expiry, String plan) {
        SplashActivity activity = (SplashActivity) target;
        if (!active) {
            // commit writes synchronously, so the expiry is already removed before the sync task
            // below starts.
            AppConstants.getPreferences(activity).edit().remove("subscription_expiry").commit();
        }
        if (activity.statusText != null) {
            // Example: username "u", active, plan "p" gives "Welcome u - p until " followed by the
            // expiry; an inactive user gets " - no active subscription" instead.
            activity.statusText.setText("Welcome " + username + (active ? " - " + plan + " until " + expiry : " - no active subscription"));
        }
        // The sync runs on the shared executor, off the main thread.
        NetworkClient.execute(new SyncTask(activity, activity.contentDao, new ActivityHolder(new CallbackAdapter(activity), 16), 1));
    }

    /** The notice is optional, so a failed fetch shows nothing. */
    public final void onFailure() {
    }

    /** Shows the notice with its copyright line once per notice id, or every time when forced. */
    public final void onNotice(String id, String title, String message, String copyright, boolean force) {
        Activity activity = (Activity) target;
        SharedPreferences prefs = AppConstants.getPreferences(activity);
        // Blank messages and finishing activities are skipped; an unforced notice is also skipped
        // when its id equals the stored one.
        if (message.trim().isEmpty() || activity.isFinishing() || (!force && id.equals(prefs.getString("shown_notice_id", null)))) {
            return;
        }
        // The id is stored before the dialog is shown, so a forced notice also becomes the
        // remembered one.
        prefs.edit().putString("shown_notice_id", id).apply();
        new AlertDialog.Builder(activity).setTitle(title)
                .setMessage(copyright.isEmpty() ? message : message + "\n\n" + copyright)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
