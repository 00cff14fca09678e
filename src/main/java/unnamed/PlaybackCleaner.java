/*
 * Holds one player and releases it when release() is called.
 */
package unnamed;

/**
 * Releases a player when run.
 */
public final class PlaybackCleaner {
    public final Player player;

    public PlaybackCleaner(Player player) {
        this.player = player;
    }

    /**
     * Player.release stops the player, clears its listeners and drops pending main-looper
     * callbacks.
     */
    public final void release() {
        player.release();
    }
}
