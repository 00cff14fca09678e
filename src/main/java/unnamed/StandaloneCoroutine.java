/*
 * A coroutine whose result nobody awaits, so onCompleted surfaces a failure itself instead of
 * letting it vanish.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A launched coroutine with no result: a failure other than cancellation goes to the thread's
 * uncaught-exception handler.
 */
public class StandaloneCoroutine extends CoroutineBase {
    public StandaloneCoroutine(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
    }

    @Override
    protected final void onCompleted(Object finalState) {
        if (finalState instanceof CompletedExceptionally) {
            Throwable cause = ((CompletedExceptionally) finalState).cause;
            // Cancellation counts as a normal end and is dropped silently.
            if (!(cause instanceof CancellationException)) {
                Thread thread = Thread.currentThread();
                // The handler of the thread that finishes the coroutine receives the cause. When
                // no handler is set, Thread falls back to its thread group.
                thread.getUncaughtExceptionHandler().uncaughtException(thread, cause);
            }
        }
    }
}
