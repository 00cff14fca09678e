/*
 * Two ways to end a wait: resumeWith delivers a value, and cancel passes a cause.
 */
package unnamed;

/**
 * A suspended caller waiting for one value: resumeWith() gives the value (a FailureResult for a
 * failure), cancel() cancels the wait.
 */
public interface SuspendedContinuation {

    void resumeWith(Object result);

    boolean cancel(Throwable cause);
}
