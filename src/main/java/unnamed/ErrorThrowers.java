/*
 * Static helpers that callers use in place of throw statements. They return void, so the compiler
 * does not know that control ends at the call.
 */
package unnamed;

/**
 * Throws the standard exceptions with a message; each method always throws.
 */
public final class ErrorThrowers {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void error(Object message) {
        // String.valueOf lets any object, including null, become the message; null gives "null".
        throw new IllegalStateException(String.valueOf(message));
    }

    /**
     * A null value cast to a non-null type.
     */
    public static void nullCast(String message) {
        throw new NullPointerException(message);
    }

    /**
     * A when over all cases met a value none of them matched.
     */
    public static void noWhenBranchMatched() {
        throw new IllegalStateException("No when branch matched");
    }
}
