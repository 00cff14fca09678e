/*
 * Bridges two callback styles to one suspended continuation: a Play services Task completion and a
 * remote call's success or failure. Errors, including responses with an unsuccessful status,
 * resume it with a FailureResult. A cancelled task cancels it, and any other outcome resumes it
 * with the result or body.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ContinuationTaskListener implements CallCallback, OnCompleteListener {
    public final SuspendedContinuation continuation;

    public ContinuationTaskListener(SuspendedContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onComplete(Task task) {
        SuspendedContinuation target = this.continuation;
        Exception exception = task.getException();
        // The exception is tested before cancellation, so a task carrying an exception resumes
        // with failure even if it is also cancelled.
        if (exception != null) {
            target.resumeWith(new FailureResult(exception));
        } else if (task.isCanceled()) {
            target.cancel(null);
        } else {
            target.resumeWith(task.getResult());
        }
    }

    @Override
    public void onFailure(RemoteCall call, Throwable th) {
        this.continuation.resumeWith(new FailureResult(th));
    }

    @Override
    public void onSuccess(RemoteCall call, ApiResponse response) {
        // A response that arrives but reports a non-success status still counts as a failure,
        // wrapped in HttpFailure.
        if (!response.rawResponse.isSuccessful()) {
            this.continuation.resumeWith(new FailureResult(new HttpFailure(response)));
        } else {
            this.continuation.resumeWith(response.body);
        }
    }
}
