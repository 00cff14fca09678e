/*
 * Exception carrying a numeric playback error code along with message and cause; Player.onLoaded
 * wraps load failures into it, choosing 2002, 2001 or 1000.
 */
package unnamed;

/**
 * A failure that stopped playback. errorCode: 1002 behind the live window, 2001 network, 2002
 * timeout, 2004 HTTP status, 3002 malformed playlist, 1000 anything else.
 */
public final class PlaybackError extends Exception {
    public final int errorCode;

    public PlaybackError(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
