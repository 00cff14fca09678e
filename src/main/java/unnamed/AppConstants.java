/*
 * Reads and writes the app's settings and stored state in one private SharedPreferences file.
 * Server settings come from string resources unless a non-empty preference of the same name
 * overrides them. Session, device id, category icons and custom playlists are stored there too,
 * written with apply(), so a write lands in memory at once and on disk later. Playlists round-trip
 * as a JSON array: savePlaylists writes the same field names that loadPlaylists reads.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltatix.mobile.devcode.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

/**
 * App settings and stored state in the "iptv_preferences" file. The server URL, API key, client
 * id and shared secret come from string resources; a preference of the same name overrides each.
 */
public final class AppConstants {
    public static final String PREFS_NAME = "iptv_preferences";

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The preference name, else the string resource resId. */
    private static String setting(Context context, String name, int resId) {
        String value = getPreferences(context).getString(name, null);
        // An empty preference counts as missing, so clearing a value to "" brings the resource
        // default back.
        return value != null && !value.isEmpty() ? value : context.getString(resId);
    }

    public static String getServerUrl(Context context) {
        return setting(context, "server_url", R.string.server_url);
    }

    public static String getApiKey(Context context) {
        return setting(context, "api_key", R.string.api_key);
    }

    public static String getClientId(Context context) {
        return setting(context, "client_id", R.string.client_id);
    }

    /** The stored "access_token", else the client id. */
    public static String getAccessToken(Context context) {
        // With no stored token, the client id resource is returned, not a separate token resource.
        return setting(context, "access_token", R.string.client_id);
    }

    /** The shared secret that CryptoUtil.decrypt derives its key from. */
    public static String getEncryptionKey(Context context) {
        return setting(context, "shared_secret", R.string.shared_secret);
    }

    /** A random id made on first use and kept in the preferences. */
    public static String getDeviceId(Context context) {
        SharedPreferences prefs = getPreferences(context);
        // The id is made once and then reused; clearing the app's data makes a new one.
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply() puts the id in memory at once, so later calls in the same process see it
            // before the disk write finishes.
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public static void saveSession(Context context, boolean loggedIn, String username, String email,
            String serverUrl, long expiryMs, String planName) {
        // All six values go in one editor, so they are committed together.
        getPreferences(context).edit().putBoolean("is_logged_in", loggedIn).putString("user_name", username)
                .putString("user_email", email).putString("session_server", serverUrl)
                .putLong("subscription_expiry", expiryMs).putString("subscription_plan", planName).apply();
    }

    public static void clearSession(Context context) {
        // Only the session keys are removed; device_id, overrides, icons and playlists stay.
        getPreferences(context).edit().remove("is_logged_in").remove("user_name").remove("user_email")
                .remove("session_server").remove("subscription_expiry").remove("subscription_plan").apply();
    }

    /** VIP streams open only for a logged-in user whose subscription has not expired. */
    public static boolean hasVipAccess(Context context) {
        SharedPreferences prefs = getPreferences(context);
        // The default expiry 0 is always in the past, so a logged-in user with no stored expiry
        // has no VIP access.
        return prefs.getBoolean("is_logged_in", false) && prefs.getLong("subscription_expiry", 0) > System.currentTimeMillis();
    }

    /** Short stable key for per-stream preferences, e.g. "stream_pos_" + key. */
    public static String streamKey(String url) {
        // Trimmed so surrounding spaces map to the same key; for example "a" has hashCode 97,
        // giving "61". A negative hash gives eight hex digits, and different URLs can share a key.
        return Integer.toHexString(url.trim().hashCode());
    }

    public static void saveCategoryIcon(Context context, String name, String iconUrl) {
        // The name is lowercased with the default locale, so readers must lowercase the same way
        // to find the icon.
        getPreferences(context).edit().putString("category_icon_" + name.toLowerCase(), iconUrl).apply();
    }

    /** Saves each name: icon URL pair of icons. */
    public static void saveCategoryIcons(Context context, JSONObject icons) {
        Iterator<String> names = icons.keys();
        while (names.hasNext()) {
            String name = names.next();
            // optString gives "" for a value that is null or missing, so such a name stores an
            // empty URL.
            saveCategoryIcon(context, name, icons.optString(name));
        }
    }

    public static String getDeveloperInfo(Context context) {
        return context.getString(R.string.app_name) + " mobile app\nReport broken channels below or contact us on Telegram or WhatsApp.";
    }

    /** The saved custom playlists, stored as a JSON array under "custom_playlists". */
    public static ArrayList<PlaylistEntry> loadPlaylists(Context context) {
        ArrayList<PlaylistEntry> list = new ArrayList<>();
        JSONArray array;
        try {
            // With no stored list the default "[]" gives an empty list; stored text that fails to
            // parse also gives an empty list rather than an error.
            array = new JSONArray(getPreferences(context).getString("custom_playlists", "[]"));
        } catch (Exception e) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            // Entries that are not objects are skipped; missing fields become "" or 0.
            JSONObject o = array.optJSONObject(i);
            if (o != null) {
                list.add(new PlaylistEntry(o.optString("id"), o.optString("name"), o.optString("description"),
                        o.optString("playlist_name"), o.optString("logo_url"), o.optInt("count")));
            }
        }
        return list;
    }

    public static void savePlaylists(Context context, ArrayList<PlaylistEntry> playlists) {
        JSONArray array = new JSONArray();
        try {
            for (PlaylistEntry p : playlists) {
                // A null field is left out of the object by put, which loadPlaylists then reads
                // back as "".
                array.put(new JSONObject().put("id", p.id).put("name", p.name).put("description", p.description)
                        .put("playlist_name", p.playlistName).put("logo_url", p.logoUrl).put("count", p.count));
            }
        } catch (Exception e) {
            // JSONException is checked, so it is rethrown unchecked and nothing is saved.
            throw new IllegalStateException(e);
        }
        // The whole stored list is replaced, so the argument must hold every playlist to keep.
        getPreferences(context).edit().putString("custom_playlists", array.toString()).apply();
    }
}
