/*
 * Shared dispatcher on a cached pool: threads are created on demand, reused when idle, and all
 * named DefaultDispatcher-worker.
 */
package unnamed;

import java.util.concurrent.Executors;

/**
 * The default dispatcher: a shared pool of daemon threads.
 */
public final class DispatchersHolder {
    public static final CoroutineDispatcher defaultDispatcher = new CoroutineDispatcher(Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "DefaultDispatcher-worker");
        // Daemon threads do not keep the JVM alive once the other threads end.
        thread.setDaemon(true);
        return thread;
    }));
}
