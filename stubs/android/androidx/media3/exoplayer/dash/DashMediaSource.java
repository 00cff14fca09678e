// Stands in for androidx.media3.exoplayer.dash.DashMediaSource (media3-exoplayer-dash): its Factory
// builds the project's MediaSourceItem, which fetches the manifest URL.
package androidx.media3.exoplayer.dash;

import unnamed.DataBundle;
import unnamed.HttpSourceFactory;
import unnamed.MediaItem;
import unnamed.MediaSourceItem;
import unnamed.RetryPolicy;

public final class DashMediaSource {
    /** Builds DASH sources; the chunk source factory would fetch segments, which are not decoded. */
    public static final class Factory {
        public final HttpSourceFactory manifestDataSourceFactory;
        public RetryPolicy loadErrorHandlingPolicy = new RetryPolicy(3);

        /**
         * chunkSourceFactory is ignored here; media3 uses it to load the segments.
         */
        public Factory(DataBundle chunkSourceFactory, HttpSourceFactory manifestDataSourceFactory) {
            this.manifestDataSourceFactory = manifestDataSourceFactory;
        }

        public MediaSourceItem createMediaSource(MediaItem mediaItem) {
            return new MediaSourceItem(mediaItem, manifestDataSourceFactory, loadErrorHandlingPolicy);
        }
    }
}
