/*
 * Describes one format. Only flags is mutable, and it starts at 0, so a new format is not the
 * default track until bit 0 is set.
 */
package unnamed;

/**
 * One rendition of a stream: video size and bitrate in bits per second (0 when unknown). Bit 0 of
 * flags marks the default track.
 */
public final class TrackFormat {
    public final int width;
    public final int height;
    public final int bitrate;
    public int flags;

    public TrackFormat(int width, int height, int bitrate) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
    }
}
