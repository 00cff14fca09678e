/*
 * Parses the server's update answer and compares it with the installed version.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The server's latest app version: {"version_code": 2, "version_name": "1.1", "apk_url": ..,
 * "release_notes": .., "update_available": true}.
 */
public final class UpdateInfo {
    public int versionCode;
    public String versionName;
    public String apkUrl;
    public String releaseNotes;
    public boolean updateAvailable;

    /** null when the answer names no version. */
    public static UpdateInfo fromJson(JSONObject json) {
        // Null comes back only when both version fields are missing. For example, {"version_code":
        // 3} alone gives code 3, name "", empty URL and notes, and updateAvailable false.
        if (!json.has("version_code") && !json.has("version_name")) {
            return null;
        }
        UpdateInfo info = new UpdateInfo();
        info.versionCode = json.optInt("version_code", 0);
        info.versionName = json.optString("version_name", "");
        info.apkUrl = json.optString("apk_url", "");
        info.releaseNotes = json.optString("release_notes", "");
        info.updateAvailable = json.optBoolean("update_available", false);
        return info;
    }

    /** True when this version is newer than the installed code, or flagged and named differently. */
    public final boolean hasUpdate(int code, String name) {
        // Example with installed code 2 and name "1.1": code 3 gives true; code 2 flagged with
        // "1.1" gives false, and with "1.2" gives true. A null name counts as different.
        return versionCode > code || (updateAvailable && !versionName.equals(name));
    }
}
