package unnamed;

/**
 * The value of a cancelled future: whether it was interrupted, and why.
 */
public final class Cancelable2 {
    public final boolean wasInterrupted;
    public final Throwable cause;

    public Cancelable2(boolean wasInterrupted, Throwable cause) {
        this.wasInterrupted = wasInterrupted;
        this.cause = cause;
    }
}
