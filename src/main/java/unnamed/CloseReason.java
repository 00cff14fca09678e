/*
 * Holds a WebSocket close code and message.
 */
package unnamed;

/**
 * Why a WebSocket closed: the close code and message.
 */
public final class CloseReason {
    public final short code;
    public final String message;

    public CloseReason(short code, String message) {
        this.code = code;
        this.message = message;
    }
}
