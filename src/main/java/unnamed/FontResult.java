/*
 * An immutable pair filled from the provider's reply; neither field can change after construction.
 */
package unnamed;

import android.net.Uri;

/**
 * A font provider's answer: status 0 when OK, and the uri of the font file.
 */
public final class FontResult {
    public final int statusCode;
    public final Uri uri;

    public FontResult(int statusCode, Uri uri) {
        this.statusCode = statusCode;
        this.uri = uri;
    }
}
