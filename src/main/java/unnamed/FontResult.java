package unnamed;

import android.net.Uri;

/**
 * A font provider's answer: status 0 when OK, and the uri of the font file.
 */
public final class FontResult {
    public final int statusCode;
    public final Uri path;

    public FontResult(int statusCode, Uri path) {
        this.statusCode = statusCode;
        this.path = path;
    }
}
