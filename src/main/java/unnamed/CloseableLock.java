/*
 * Holds the lock from construction until close, for use in try-with-resources. Being reentrant, it
 * allows nesting on one thread.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A lock taken on creation and released by close.
 */
public final class CloseableLock implements AutoCloseable {
    public final ReentrantLock lock;

    public CloseableLock(ReentrantLock lock) {
        this.lock = lock;
        lock.lock();
    }

    @Override
    public final void close() {
        lock.unlock();
    }
}
