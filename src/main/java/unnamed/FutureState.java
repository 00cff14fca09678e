/*
 * casValue swaps a future's value field atomically and complete wakes its waiters; helper is one
 * shared instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Atomic updates of a future's value; complete wakes the threads waiting in get().
 */
public final class FutureState {
    public static final FutureState helper = new FutureState();
    public static final Object NULL_VALUE = new Object();
    /**
     * newUpdater requires ResolvableFuture to declare a volatile Object field named value;
     * otherwise class initialization fails.
     */
    static final AtomicReferenceFieldUpdater<ResolvableFuture, Object> VALUE =
            AtomicReferenceFieldUpdater.newUpdater(ResolvableFuture.class, Object.class, "value");

    public final boolean casValue(ResolvableFuture future, Object expect, Object update) {
        return VALUE.compareAndSet(future, expect, update);
    }

    public static void complete(ResolvableFuture future) {
        // notifyAll needs the future's monitor, so waiting threads must wait on that same monitor
        // to be woken.
        synchronized (future) {
            future.notifyAll();
        }
    }
}
