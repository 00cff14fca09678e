/*
 * Runs on a background thread. It checks connectivity, downloads and decrypts the channel list,
 * rebuilds ChannelItem objects and hands them to the DAO. Each path ends by posting one runnable
 * through NetworkClient.runOnMainThread. On success that is the holder itself. On a known failure
 * it is a kind 9 DispatchRunnable carrying a message, and for anything thrown it is a kind 8 one
 * carrying the exception.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The splash's background sync: fetches the server's channel list ("channels"), decrypts it and
 * replaces the stored server channels, then reports to the holder on the main thread (its run()
 * on success, showError with NO_NETWORK, HANDSHAKE_FAILED, "MAINTENANCE: ..." or the server's text
 * on failure).
 */
public final class SyncTask implements Runnable {
    public final Context context;
    public final ChannelDao dao;
    public final ActivityHolder holder;

    public SyncTask(Context context, ChannelDao dao, ActivityHolder holder, int kind) {
        this.context = context;
        this.dao = dao;
        this.holder = holder;
    }

    @Override
    public final void run() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager is treated the same as having no network.
            NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                NetworkClient.runOnMainThread(new DispatchRunnable(9, holder, "NO_NETWORK"));
                return;
            }
            String url = NetworkClient.buildUrl(AppConstants.getServerUrl(context), "channels");
            ApiResponse response = NetworkClient.get(url, AppConstants.getApiKey(context), AppConstants.getClientId(context));
            // An unsuccessful status or a missing body is reported with the response's own error
            // text.
            if (!response.rawResponse.isSuccessful() || response.body == null) {
                NetworkClient.runOnMainThread(new DispatchRunnable(9, holder, response.errorText()));
                return;
            }
            JSONObject root = new JSONObject(response.body.string());
            // The ciphertext comes from encrypted_payload, falling back to data. A null decrypt
            // result is reported as a security error and never parsed.
            String plain = CryptoUtil.decrypt(root.optString("encrypted_payload", root.optString("data", "")), AppConstants.getEncryptionKey(context));
            if (plain == null) {
                NetworkClient.runOnMainThread(new DispatchRunnable(9, holder, "Security Error: Decryption failed."));
                return;
            }
            // The decrypted text may be a bare array or an object with a channels array. An object
            // without that key yields null, which the loop treats as zero channels.
            JSONArray array = plain.trim().startsWith("[") ? new JSONArray(plain) : new JSONObject(plain).optJSONArray("channels");
            ArrayList<ChannelItem> channels = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // Missing title, stream_url, logo_url and group become empty strings. category and
                // quality may be null, and stream_type defaults to hls.
                ChannelItem item = new ChannelItem(o.optString("title"), o.optString("stream_url"), o.optString("logo_url"),
                        o.optString("category", null), o.optString("group"), false, o.optString("stream_type", "hls"), o.optString("quality", null));
                item.description = o.optString("description");
                item.accessType = o.optString("access_type", "free");
                // Without a number field, the position plus one is used, so the third entry
                // defaults to 3.
                item.number = o.optInt("number", i + 1);
                channels.add(item);
            }
            if (dao != null) {
                // With a null DAO the list is built but not stored, and success is still reported.
                dao.replaceChannels(null, channels);
            }
            // The holder's own run() acts as the success handler.
            NetworkClient.runOnMainThread(holder);
        } catch (Exception e) {
            // Any exception, such as a JSON error from a malformed entry, goes whole to the kind 8
            // runnable. Nothing is stored in that case, because replaceChannels runs only after
            // the loop completes.
            NetworkClient.runOnMainThread(new DispatchRunnable(8, holder, e));
        }
    }
}
