/*
 * Finds a media item's thumbnail file by querying a thumbnails table for the row whose id column
 * matches the item's id; image thumbnails are the default table.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Looks up the file of an image's MediaStore thumbnail (VideoResolverWrapper: a video's).
 */
public class ResolverWrapper {
    public final ContentResolver resolver;
    public final Uri thumbnailsUri;
    public final String idColumn;

    public ResolverWrapper(ContentResolver resolver) {
        this(resolver, MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, MediaStore.Images.Thumbnails.IMAGE_ID);
    }

    public ResolverWrapper(ContentResolver resolver, Uri thumbnailsUri, String idColumn) {
        this.resolver = resolver;
        this.thumbnailsUri = thumbnailsUri;
        this.idColumn = idColumn;
    }

    /** The thumbnail's file path, or null when there is none. */
    public final String queryThumbnailPath(Uri uri) {
        // parseId takes the id from the last path segment of uri, so a uri ending in /42 queries
        // id 42.
        String id = String.valueOf(ContentUris.parseId(uri));
        try (Cursor cursor = resolver.query(thumbnailsUri, new String[]{MediaStore.MediaColumns.DATA}, idColumn + " = ?", new String[]{id}, null)) {
            // A null cursor or an empty result gives null; only the first matching row is read,
            // and try-with-resources closes the cursor either way.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
