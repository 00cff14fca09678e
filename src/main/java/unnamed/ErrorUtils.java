/*
 * Two static helpers, neither of which ever returns normally.
 */
package unnamed;

/**
 * Throwing helpers: unexpected states and rethrowing any Throwable unchecked.
 */
public final class ErrorUtils {
    public static void fail(Object state, String message) {
        // The state is appended after the message, so fail(3, "bad state ") throws "bad state 3".
        throw new IllegalStateException(message + state);
    }

    /** Throws t as is, checked or not. */
    public static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased at runtime, so a checked exception leaves without being
        // declared. The RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) t;
    }
}
