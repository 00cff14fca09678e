/*
 * A snapshot of one video track's figures and fit flags, computed elsewhere and read by
 * comparePreferences to rank tracks. The constructor stores its arguments unchanged.
 */
package unnamed;

/**
 * A video track as the track selector sees it: its size and bitrate and whether it fits the
 * selector's limits and the renderer.
 */
public final class VideoTrackInfo {
    public final TrackSelectorParams parameters;
    public final int bitrate;
    public final int pixelCount;
    public final boolean withinMaxConstraints;
    public final boolean withinCapabilities;

    public VideoTrackInfo(TrackSelectorParams parameters, int bitrate, int pixelCount, boolean withinMaxConstraints, boolean withinCapabilities) {
        this.parameters = parameters;
        this.bitrate = bitrate;
        this.pixelCount = pixelCount;
        this.withinMaxConstraints = withinMaxConstraints;
        this.withinCapabilities = withinCapabilities;
    }

    /** A track that fits both limits ranks above one that does not, then one the renderer handles. */
    public static int comparePreferences(VideoTrackInfo first, VideoTrackInfo second) {
        // Only the two flags decide the order. If exactly one track fits both limits, that
        // comparison settles it; otherwise, for example when both exceed the max limits,
        // withinCapabilities alone breaks the tie. Bitrate and pixelCount are not used, so equal
        // flags give equal rank.
        return CompareChain.START
                .compare(first.withinMaxConstraints && first.withinCapabilities, second.withinMaxConstraints && second.withinCapabilities)
                .compare(first.withinCapabilities, second.withinCapabilities)
                .result();
    }
}
