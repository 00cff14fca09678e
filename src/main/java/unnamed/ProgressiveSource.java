/*
 * Passes only the media item, the factory's upstream source and the retry policy to the base; the
 * extractor, DRM, interval and subtitle arguments are accepted and ignored.
 */
package unnamed;

/**
 * A single-file stream (MP4, MKV, MPEG-TS ...) read through a data source factory. Extraction and
 * DRM are the decoder's part, which is not made here, so the source only opens the stream.
 */
public final class ProgressiveSource extends MediaSourceItem {
    public ProgressiveSource(MediaItem mediaItem, DataSourceFactoryImpl dataSourceFactory, ExtractorsAdapter extractorsFactory, DrmManager drmSessionManager, RetryPolicy loadErrorHandlingPolicy, int continuousLoadingIntervalBytes, boolean parseSubtitlesDuringExtraction) {
        super(mediaItem, dataSourceFactory.upstream, loadErrorHandlingPolicy);
    }
}
