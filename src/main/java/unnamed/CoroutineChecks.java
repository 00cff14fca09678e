/*
 * Checks cancellation against the job found under the JobStateHolder class key.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Checks on a coroutine's context.
 */
public final class CoroutineChecks {
    /** Throws CancellationException when the context's job is no longer active. */
    public static void ensureActive(CoroutineContext context) {
        JobStateHolder job = (JobStateHolder) context.get(JobStateHolder.class);
        // A context without a job never throws.
        if (job != null && !job.isActive()) {
            throw new CancellationException("Job was cancelled");
        }
    }
}
