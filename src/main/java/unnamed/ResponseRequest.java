/*
 * Holds the Uri of the resource to request, fixed at construction.
 */
package unnamed;

import android.net.Uri;

/**
 * A request for the resource at uri.
 */
public final class ResponseRequest {
    public final Uri uri;

    public ResponseRequest(Uri uri) {
        this.uri = uri;
    }
}
