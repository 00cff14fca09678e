/*
 * The constructor takes all six parts but keeps only localConfiguration, so the other arguments
 * are never read and may be null here.
 */
package unnamed;

/**
 * What to play: an id, clipping, where the stream is (the local configuration), live settings,
 * metadata and request metadata. Playback reads only the local configuration, so only it is kept.
 */
public final class MediaItem {
    public final LocalConfiguration localConfiguration;

    public MediaItem(String mediaId, ClippingProperties clipping, LocalConfiguration localConfiguration, LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata, RequestMetadata requestMetadata) {
        this.localConfiguration = localConfiguration;
    }
}
