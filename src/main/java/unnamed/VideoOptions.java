package unnamed;

/**
 * Option keys for video thumbnails; DURATION -1 means the default frame.
 */
public final class VideoOptions {
    public static final String DURATION = "video.frame_time";
}
