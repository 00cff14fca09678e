/*
 * Decides whether a Uri model can be loaded and builds its load data, with mode choosing one of
 * three behaviors. Mode 0 accepts any media-store Uri and fetches it directly. Mode 1 accepts
 * media-store Uris without a video path segment and builds thumbnails through the content
 * resolver. Any other mode accepts video media-store Uris and builds video thumbnails. Both
 * methods cast the model to Uri.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class UriModelLoader implements ModelLoader {
    public final int mode;
    public final Context context;

    public UriModelLoader(Context context, int mode) {
        this.mode = mode;
        // Modes 1 and 2 keep the application context, while mode 0 and any other value keep the
        // context as given.
        switch (mode) {
            case 1:
                this.context = context.getApplicationContext();
                break;
            case 2:
                this.context = context.getApplicationContext();
                break;
            default:
                this.context = context;
                break;
        }
    }

    @Override
    public final boolean handles(Object model) {
        switch (mode) {
            case 0:
                return NotificationPresenter.isMediaStoreUri((Uri) model);
            case 1:
                {
                    Uri uri = (Uri) model;
                    // A media-store Uri counts as video when any path segment equals video
                    // exactly.
                    return NotificationPresenter.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
                }
            default:
                {
                    Uri uri = (Uri) model;
                    return NotificationPresenter.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
                }
        }
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        switch (mode) {
            case 0:
                {
                    Uri uri = (Uri) model;
                    // Mode 0 applies no size limit.
                    return new LoadData(new UriKey(uri), new UriFetcher(0, context, uri));
                }
            case 1:
                {
                    Uri uri = (Uri) model;
                    // Thumbnails are built only for sizes within 512 by 384, and a dimension of
                    // Integer.MIN_VALUE also returns null. For example, 512x384 proceeds, while
                    // 513x100 returns null.
                    if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
                        return null;
                    }
                    return new LoadData(new UriKey(uri), ThumbnailFetcherFactory.create(context, uri, new ResolverWrapper(context.getContentResolver())));
                }
            default:
                {
                    Uri uri = (Uri) model;
                    if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
                        return null;
                    }
                    // A video thumbnail is built only when the target-frame option is present and
                    // equals -1. A missing or other frame returns null.
                    Long targetFrame = (Long) options.get(VideoOptions.TARGET_FRAME);
                    if (targetFrame != null && targetFrame.longValue() == -1) {
                        return new LoadData(new UriKey(uri), ThumbnailFetcherFactory.create(context, uri, new VideoResolverWrapper(context.getContentResolver())));
                    }
                    return null;
                }
        }
    }
}
