/*
 * Holds small guards that return quietly or throw, for use at the start of methods.
 */
package unnamed;

import java.util.Objects;

/**
 * Argument, null and equality checks; a failed check throws.
 */
public final class Checks {
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static boolean areEqual(Object a, Object b) {
        // True when both are null. Otherwise it defers to a.equals(b).
        return Objects.equals(a, b);
    }

    /**
     * Thrown on a read of a late-initialized property that was never set.
     */
    public static void throwUninitializedProperty(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
