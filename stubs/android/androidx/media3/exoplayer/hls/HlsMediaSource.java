// Stands in for androidx.media3.exoplayer.hls.HlsMediaSource (media3-exoplayer-hls): its Factory
// builds the project's MediaSourceItem, which loads and reads the HLS playlists itself.
package androidx.media3.exoplayer.hls;

import unnamed.HlsExtractorFactoryImpl;
import unnamed.HttpSourceFactory;
import unnamed.MediaItem;
import unnamed.MediaSourceItem;
import unnamed.RetryPolicy;

public final class HlsMediaSource {
    /** Builds HLS sources that fetch playlists through one HTTP source factory. */
    public static final class Factory {
        public final HttpSourceFactory dataSourceFactory;
        public HlsExtractorFactoryImpl extractorFactory;
        public boolean allowChunklessPreparation;
        public RetryPolicy loadErrorHandlingPolicy = new RetryPolicy(3);

        public Factory(HttpSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * extractorFactory and allowChunklessPreparation are not passed to the source here, unlike
         * media3, where the created source uses them.
         */
        public MediaSourceItem createMediaSource(MediaItem mediaItem) {
            return new MediaSourceItem(mediaItem, dataSourceFactory, loadErrorHandlingPolicy);
        }
    }
}
