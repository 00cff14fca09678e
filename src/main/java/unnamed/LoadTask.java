/*
 * load may throw IOException; cancel declares no checked exceptions.
 */
package unnamed;

import java.io.IOException;

/**
 * A load run by a loader: load() on the loader thread, cancel() from any thread.
 */
public interface LoadTask {

    void load() throws IOException;

    void cancel();
}
