/*
 * Mutable holder for key-request settings: the key system, the license URI and request headers,
 * session data and session flags.
 */
package unnamed;

import android.net.Uri;

import java.util.UUID;

public final class KeyRequestConfig {
    public byte[] sessionData;
    public HeaderTable licenseRequestHeaders;
    public MediaCollections forcedSessionTrackTypes;
    public boolean offlineAllowed;
    public boolean multiSession;
    public boolean forceDefault;
    public UUID keySystemId;
    public Uri licenseUri;

    public KeyRequestConfig() {
        licenseRequestHeaders = EmptyHeaderTable.INSTANCE;
        forceDefault = true;
        forcedSessionTrackTypes = EmptyList.INSTANCE;
    }

    /**
     * Unlike the no-arg constructor, this leaves every field at its Java default (null or false).
     */
    public KeyRequestConfig(int i) {
    }
}
