/*
 * Calls close on a Closeable and swallows any IOException. A null argument still throws
 * NullPointerException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing streams quietly.
 */
public final class TraceHolder {
    public static void close(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
