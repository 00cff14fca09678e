/*
 * Configures the ResolverWrapper base with the external MediaStore video thumbnails table and its
 * VIDEO_ID column, using the given ContentResolver.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.MediaStore;

/**
 * Looks up the file of a video's MediaStore thumbnail.
 */
public final class VideoResolverWrapper extends ResolverWrapper {
    public VideoResolverWrapper(ContentResolver resolver) {
        super(resolver, MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, MediaStore.Video.Thumbnails.VIDEO_ID);
    }
}
