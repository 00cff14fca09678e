/*
 * Static string builders with no state. Each one returns or logs plain concatenation.
 */
package unnamed;

import android.util.Log;

/**
 * String building helpers: a value appended to a prefix, and warnings that name it.
 */
public final class StringHelpers {
    /**
     * Logs prefix followed by value as a warning under tag.
     */
    public static void logWithValue(int value, String prefix, String tag) {
        // Example: value 7 and prefix "count=" log count=7.
        Log.w(tag, prefix + value);
    }

    public static String appendInt(int value, String prefix) {
        return prefix + value;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Appends the class reference of type, e.g. "class java.lang.String", and returns the text.
     */
    public static String appendClassName(ReflectionProvider factory, Class type, StringBuilder builder) {
        // The object returned by getOrCreateKotlinClass is appended through its toString. The
        // whole builder is then returned, including any text it already held.
        return builder.append(factory.getOrCreateKotlinClass(type)).toString();
    }
}
