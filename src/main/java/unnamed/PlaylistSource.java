/*
 * Holds one tracker, created with the source and never replaced.
 */
package unnamed;

/**
 * A media source built from playlists; tracker keeps a loader per playlist uri.
 */
public final class PlaylistSource {
    public final PlaylistTracker tracker = new PlaylistTracker();
}
