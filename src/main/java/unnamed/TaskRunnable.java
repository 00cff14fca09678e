/*
 * Runnable base that runs execute() and routes any Exception to onFailure, which by default fails
 * the optional TaskCompletionSource.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable implements Runnable {
    private final TaskCompletionSource completionSource;

    public TaskRunnable() {
        // With no completion source, failures are dropped unless a subclass overrides onFailure.
        this.completionSource = null;
    }

    public TaskRunnable(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            onFailure(e);
        }
    }

    public abstract void execute();

    public void onFailure(Exception e) {
        if (completionSource != null) {
            // trySetException does nothing if the task has already completed, so a late failure
            // cannot overwrite its result.
            completionSource.trySetException(e);
        }
    }

    public final TaskCompletionSource getCompletionSource() {
        return completionSource;
    }
}
