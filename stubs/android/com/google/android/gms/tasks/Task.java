// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks): Task.
package com.google.android.gms.tasks;

/**
 * The outcome of an asynchronous job: a result, an exception or cancellation, set once by
 * complete().
 */
public class Task<T> {
    private boolean complete;
    private boolean canceled;
    private T result;
    private Exception exception;

    public final synchronized boolean isCanceled() {
        return canceled;
    }

    public final synchronized Exception getException() {
        return exception;
    }

    /** Throws IllegalStateException while incomplete and RuntimeException wrapping a failure. */
    public final synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        // A canceled task returns its result here; Play services throws CancellationException
        // then, and wraps failures in RuntimeExecutionException.
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** Completes the task once; returns false when it was already complete. */
    public final synchronized boolean complete(T result, Exception exception, boolean canceled) {
        if (complete) {
            return false;
        }
        complete = true;
        this.result = result;
        this.exception = exception;
        this.canceled = canceled;
        return true;
    }
}
