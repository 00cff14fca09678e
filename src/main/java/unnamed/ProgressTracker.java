/*
 * Holds the owning session and the time of its last update; lastUpdateMillis starts at 0 until a
 * caller records one.
 */
package unnamed;

/**
 * Tracks when a session last sent its state; after 300000 ms the state is marked for sending.
 */
public final class ProgressTracker {
    public final MediaSessionCore host;
    public long lastUpdateMillis;

    public ProgressTracker(MediaSessionCore host) {
        this.host = host;
    }
}
