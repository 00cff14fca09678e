/*
 * Runs one step of Home's subscription check, chosen by kind. The default kind calls the server on
 * a background thread and posts the decrypted status to the main thread. Kind 2 deletes the stored
 * expiry and then queues kind 3 on the main thread. Kind 3 refreshes Home's view of the
 * subscription, so it must run on the main thread. Each step creates the next task with the same
 * navigator, so every step acts on the same HomeActivity.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import com.zaltatix.mobile.devcode.HomeActivity;

import java.net.URLEncoder;


import org.json.JSONObject;

/**
 * Home's subscription check. 1 (background): asks session_check about the logged-in user and
 * posts the subscription status to DispatchRunnable kind 23. 2 (background): no active
 * subscription, so the stored expiry is dropped (VIP streams lock), then 3 (main thread) shows it.
 */
public final class HomeTask implements Runnable {
    public final HomeNavigator navigator;
    public final int kind;

    public HomeTask(HomeNavigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final void run() {
        HomeActivity home = navigator.home;
        // Fetched for every kind, but only the kind 2 step and the network step read or write it.
        SharedPreferences prefs = AppConstants.getPreferences(home);
        if (kind == 3) {
            home.refreshSubscriptionState();
        } else if (kind == 2) {
            // commit() writes synchronously, so the removal is stored before kind 3 is queued and
            // its refresh never sees the old expiry.
            prefs.edit().remove("subscription_expiry").commit();
            NetworkClient.runOnMainThread(new HomeTask(navigator, 3));
        } else {
            // A failed or refused check changes nothing; the next start of Home asks again.
            try {
                // Both query values are URL-encoded. With no stored user_email the username
                // parameter is sent empty rather than left out.
                String url = NetworkClient.buildUrl(AppConstants.getServerUrl(home), "session_check")
                        + "?username=" + URLEncoder.encode(prefs.getString("user_email", ""), "UTF-8")
                        + "&device_id=" + URLEncoder.encode(AppConstants.getDeviceId(home), "UTF-8");
                ApiResponse response = NetworkClient.get(url, AppConstants.getApiKey(home), AppConstants.getClientId(home));
                // The reply is a JSON wrapper whose encrypted_payload field is decrypted with the
                // app's key and parsed as a second JSON object.
                String payload = new JSONObject(response.body.string()).optString("encrypted_payload");
                JSONObject json = new JSONObject(CryptoUtil.decrypt(payload, AppConstants.getEncryptionKey(home)));
                // The status match ignores case, so "SUCCESS" passes too. Any other status posts
                // nothing and leaves the stored state as it is.
                if ("success".equalsIgnoreCase(json.optString("status"))) {
                    // Hands the result to the main thread as a DispatchRunnable of kind 23,
                    // because this code runs on the background thread.
                    NetworkClient.runOnMainThread(new DispatchRunnable(23, navigator, json.optString("subscription_status")));
                }
            } catch (Exception e) {
                Log.w("HomeTask", "Subscription check failed", e);
            }
        }
    }
}
