/*
 * Static I/O helpers.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * I/O helpers.
 */
public final class IoUtils {

    /** Closes the source, ignoring a failure to close. */
    public static void closeQuietly(Closeable source) {
        // A null source is ignored. Only an IOException from close() is swallowed; other
        // exceptions still propagate.
        try {
            if (source != null) {
                source.close();
            }
        } catch (IOException ignored) {
        }
    }
}
