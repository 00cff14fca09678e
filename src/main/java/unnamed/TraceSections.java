/*
 * Thin call to Trace.beginSection; each begin needs a matching end on the same thread.
 */
package unnamed;

import android.os.Trace;

/**
 * Opens a named systrace section; the caller closes it with Trace.endSection().
 */
public final class TraceSections {
    public static void begin(String name) {
        Trace.beginSection(name);
    }
}
