/*
 * Cancels work, carrying the CancellationException that explains why.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Work that can be cancelled with a cause.
 */
public interface CancellableTask {
    void cancel(CancellationException cause);
}
