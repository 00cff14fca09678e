/*
 * A single static helper that joins its arguments into one warning under the tag "ErrorReports".
 */
package unnamed;

import android.util.Log;

/**
 * Logs an error built from its parts, for failures the caller recovers from.
 */
public final class ErrorReports {
    public static void reportError(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            // No separator is added and null parts print as "null", so ("id=", 5) logs "id=5".
            message.append(part);
        }
        Log.w("ErrorReports", message.toString());
    }
}
