/*
 * Stands as a cancelled future's value, recording the cause and whether the cancelling thread was
 * interrupted.
 */
package unnamed;

/**
 * The value of a cancelled future: whether it was interrupted, and why.
 */
public final class Cancellation {
    public final boolean wasInterrupted;
    public final Throwable cause;

    public Cancellation(boolean wasInterrupted, Throwable cause) {
        this.wasInterrupted = wasInterrupted;
        this.cause = cause;
    }
}
