/*
 * Carries no fields; EMPTY is one shared instance.
 */
package unnamed;

/**
 * Descriptive metadata of a media item; the items built here carry none.
 */
public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata();
}
