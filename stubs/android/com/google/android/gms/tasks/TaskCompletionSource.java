// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks).
package com.google.android.gms.tasks;

/**
 * The producer side of a Task: completes it with a result or an exception.
 */
public class TaskCompletionSource<T> {
    /**
     * Play services exposes the task only through getTask().
     */
    public final Task<T> task = new Task<>();

    public void setResult(T result) {
        if (!task.complete(result, null, false)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetException(Exception exception) {
        return task.complete(null, exception, false);
    }
}
