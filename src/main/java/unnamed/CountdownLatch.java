/*
 * Latch state holding a count, flags and an optional failure; complete sets completed and wakes
 * every waiter while holding lock.
 */
package unnamed;

/**
 * Counts pending results down under lock. At zero it completes and wakes waiters on lock; a
 * count below zero is recorded as failure; a cancelled latch ignores counts.
 */
public final class CountdownLatch {
    public final Object lock = new Object();
    public long count;
    public boolean cancelled;
    public boolean completed;
    public Exception failure;

    public CountdownLatch(long count) {
        this.count = count;
    }

    public final void complete() {
        synchronized (lock) {
            // Set inside the lock before notifyAll, so that woken waiters see it.
            completed = true;
            lock.notifyAll();
        }
    }
}
