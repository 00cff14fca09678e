/*
 * Opens an InputStream for a Uri in one of two ways, chosen by kind. Kind 0 asks the
 * ContentResolver; any other value looks up a file path through thumbnails and opens that file.
 * The caller owns the returned stream and must close it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Opens a content Uri's data: kind 0 the item itself, kind 1 its MediaStore thumbnail file, found
 * through thumbnails.
 */
public final class UriFetcher {
    public final int kind;
    public final Context context;
    public final Uri uri;
    public ResolverWrapper thumbnails;

    public UriFetcher(int kind, Context context, Uri uri) {
        this.kind = kind;
        this.context = context;
        this.uri = uri;
    }

    public final InputStream open() throws FileNotFoundException {
        if (kind == 0) {
            return context.getContentResolver().openInputStream(uri);
        }
        // The constructor does not set thumbnails; ThumbnailFetcherFactory assigns it, and if it
        // is unset this line throws NullPointerException.
        String path = thumbnails.queryThumbnailPath(uri);
        if (path == null) {
            throw new FileNotFoundException("No thumbnail for " + uri);
        }
        return new FileInputStream(path);
    }
}
