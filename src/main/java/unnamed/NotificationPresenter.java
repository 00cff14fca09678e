/*
 * Static helpers: one posts a server notification as a system notification at most once per id,
 * the other tests whether a Uri belongs to the media store.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import com.zaltatix.mobile.devcode.HomeActivity;

/** Posts the server's notifications as system notifications, and tells media-store Uris apart. */
public final class NotificationPresenter {

    /**
     * Posts one notification per id, once: ids already posted (remembered in the preferences as
     * "notification_posted_" + id) are skipped. A tap opens Home.
     */
    public static synchronized void showNotification(Context context, String id, String title, String message, String timestamp, int iconRes) {
        SharedPreferences prefs = AppConstants.getPreferences(context);
        // The method is synchronized, so two threads can't both pass this check for the same id.
        if (prefs.getBoolean("notification_posted_" + id, false)) {
            return;
        }
        // The flag is written before posting, so the id counts as posted even if building or
        // posting below throws.
        prefs.edit().putBoolean("notification_posted_" + id, true).apply();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels are required from API 26; creating a channel that already exists does not
            // add a second one.
            manager.createNotificationChannel(new NotificationChannel("announcements", "Announcements", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "announcements");
        } else {
            builder = new Notification.Builder(context);
        }
        // Request code 0 with the same intent gives every notification the same PendingIntent;
        // FLAG_IMMUTABLE is required when targeting API 31 and higher.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, HomeActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // The notification id is id.hashCode(), so a later post with an equal hash replaces the
        // shown notification; auto-cancel removes it when tapped.
        manager.notify(id.hashCode(), builder.setSmallIcon(iconRes).setContentTitle(title).setContentText(message)
                .setSubText(timestamp).setContentIntent(open).setAutoCancel(true).build());
    }

    /** True for a content://media/... Uri. */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
}
