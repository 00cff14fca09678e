/*
 * Writes only siteKey to a Parcel, so a reader must read exactly one string.
 */
package unnamed;

import android.os.Parcel;

/**
 * Options sent with a service call: the site key.
 */
public final class ClientOptions {
    public final String siteKey;

    public ClientOptions(String siteKey) {
        this.siteKey = siteKey;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(siteKey);
    }
}
