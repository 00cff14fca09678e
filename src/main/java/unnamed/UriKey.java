/*
 * Wraps a Uri so it can serve as a map key; equality and hash both come from the Uri, which keeps
 * them consistent.
 */
package unnamed;

import android.net.Uri;

/**
 * Cache key of a load from a Uri: equal for equal Uris.
 */
public final class UriKey {
    public final Uri uri;

    public UriKey(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object other) {
        // Any object that is not a UriKey, including null, is unequal.
        return other instanceof UriKey && uri.equals(((UriKey) other).uri);
    }

    @Override
    public final int hashCode() {
        return uri.hashCode();
    }
}
