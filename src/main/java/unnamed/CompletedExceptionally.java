/*
 * Wraps a failure cause so that a completion value can be told apart from a failure by its type.
 */
package unnamed;

/**
 * The final state, or resume result, of a computation that failed with cause.
 */
public final class CompletedExceptionally {
    public final Throwable cause;

    public CompletedExceptionally(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return "CompletedExceptionally[" + cause + "]";
    }
}
