/*
 * Static wrappers over android.util.Log at warning and error level that pass the cause, so its
 * stack trace is logged.
 */
package unnamed;

import android.util.Log;

/**
 * Logs a message with its cause.
 */
public final class Logs {

    public static void warn(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }

    public static void error(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }
}
