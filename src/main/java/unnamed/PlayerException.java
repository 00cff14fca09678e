/*
 * Checked exception with only a message and a cause; it adds no fields of its own.
 */
package unnamed;

/**
 * A failure inside the player while handling a message.
 */
public final class PlayerException extends Exception {

    public PlayerException(String message, Throwable cause) {
        super(message, cause);
    }
}
