/*
 * Holds the string key under which a thumbnail's target frame time is passed.
 */
package unnamed;

/**
 * Option keys for video thumbnails; TARGET_FRAME -1 means the default frame.
 */
public final class VideoOptions {
    public static final String TARGET_FRAME = "video.frame_time";
}
