/*
 * mimeType decides how MediaSourceItem loads the stream: only the HLS MIME string reads playlists,
 * and any other value, null included, only opens the stream.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Where a media item's stream is: its URI, MIME type (null when unknown) and DRM configuration
 * (null when clear). Ads, stream keys, cache key, subtitles and image duration are not used.
 */
public final class LocalConfiguration {
    public final Uri uri;
    public final String mimeType;
    public final DrmConfiguration drmConfiguration;

    public LocalConfiguration(Uri uri, String mimeType, DrmConfiguration drmConfiguration, Object adsConfiguration, List streamKeys, String customCacheKey, List subtitleConfigurations, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfiguration = drmConfiguration;
    }
}
