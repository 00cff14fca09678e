/*
 * Mutable back-reference; player stays null until a caller assigns it.
 */
package unnamed;

/**
 * Links a component that serves the player (for example a video surface) back to the player.
 */
public final class PlayerHolder {
    public Player player;
}
