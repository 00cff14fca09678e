/*
 * Builds a kind-1 UriFetcher, whose open() gets a file path from the given ResolverWrapper instead
 * of opening the Uri directly.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Builds the fetcher of a MediaStore item's thumbnail.
 */
public final class ThumbnailFetcherFactory {
    public static UriFetcher create(Context context, Uri uri, ResolverWrapper thumbnails) {
        UriFetcher fetcher = new UriFetcher(1, context, uri);
        fetcher.thumbnails = thumbnails;
        return fetcher;
    }
}
