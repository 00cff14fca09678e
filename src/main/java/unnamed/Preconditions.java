/*
 * Static helpers that throw standard exceptions. The throw helpers throw on every call, so callers
 * reach them only in branches that must not continue.
 */
package unnamed;

/**
 * State checks, throwing helpers for failed argument and state checks, and the lower and upper
 * bounds of a possibly flexible type.
 */
public final class Preconditions {
    public static void checkState(boolean condition) {
        // Throws with no message, so the stack trace is the only clue to which check failed.
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * The lower bound of a flexible type; any other type is its own bound.
     */
    public static SimpleKotlinType lowerIfFlexible(KotlinType type) {
        KotlinType unwrapped = type.unwrap();
        // Unwraps first, so a wrapped flexible type is still recognised; any other unwrapped type
        // must be a SimpleKotlinType, or the cast throws ClassCastException.
        return unwrapped instanceof FlexibleType ? ((FlexibleType) unwrapped).lower : (SimpleKotlinType) unwrapped;
    }

    public static SimpleKotlinType upperIfFlexible(KotlinType type) {
        KotlinType unwrapped = type.unwrap();
        return unwrapped instanceof FlexibleType ? ((FlexibleType) unwrapped).upper : (SimpleKotlinType) unwrapped;
    }
}
