/*
 * log writes at error level under the tag ErrorLogger. report wraps the error in a
 * RuntimeException and throws it, so it never returns normally.
 */
package unnamed;

import android.util.Log;

/**
 * Logs errors that are only reported, and fails on errors that cannot be handled where they
 * happened.
 */
public final class ErrorLogger {

    /** Logs prefix followed by value. */
    public static void log(String value, String prefix) {
        // The arguments come value first, but the message puts prefix first.
        Log.e("ErrorLogger", prefix + value);
    }

    /** Rethrows the error unchecked on the calling thread. */
    public static void report(Throwable error) {
        throw new RuntimeException(error);
    }
}
