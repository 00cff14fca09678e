/*
 * Writes the throwable and its stack trace at warning level under the tag "Errors", without
 * rethrowing.
 */
package unnamed;

import android.util.Log;

/**
 * Reports failures that the caller recovers from.
 */
public final class Errors {
    public static void report(Throwable error) {
        Log.w("Errors", error);
    }
}
