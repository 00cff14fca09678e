/*
 * Holds one volatile outcome that moves once from null to a final object through a
 * compare-and-set, so the first of setException, cancel or resolve wins and later calls return
 * false. Both get methods block on this object's monitor until value is non-null, then report
 * turns the stored outcome into a return value or an exception.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future resolved once: value is null while pending, then the result (NULL_VALUE for null), a
 * CompletedExceptionally or a Cancellation. get() waits for it.
 */
public class ResolvableFuture implements CancelableFuture {
    public volatile Object value;

    public final boolean setException(Throwable t) {
        return resolve(new CompletedExceptionally(t));
    }

    final boolean resolve(Object newValue) {
        if (FutureState.helper.casValue(this, null, newValue)) {
            FutureState.complete(this);
            return true;
        }
        return false;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return resolve(new Cancellation(mayInterruptIfRunning, new CancellationException("Future.cancel() was called.")));
    }

    @Override
    public final boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public final boolean isDone() {
        return value != null;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            // The loop checks value again because wait can also return spuriously.
            while (value == null) {
                wait();
            }
        }
        return report();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed before locking, so time spent waiting for the monitor counts
        // against the timeout.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (value == null) {
                long left = deadline - System.nanoTime();
                // A result already present is returned even with a zero timeout, because the loop
                // is never entered; a pending future with zero timeout throws at once.
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return report();
    }

    private Object report() throws ExecutionException {
        Object v = value;
        if (v instanceof Cancellation) {
            throw (CancellationException) new CancellationException("Task was cancelled.").initCause(((Cancellation) v).cause);
        }
        if (v instanceof CompletedExceptionally) {
            throw new ExecutionException(((CompletedExceptionally) v).cause);
        }
        // NULL_VALUE marks a successful null result, since null itself means pending.
        return v == FutureState.NULL_VALUE ? null : v;
    }
}
