/*
 * Static helpers for starting and resuming suspend blocks. A block becomes a continuation frame,
 * and intercepted() wraps a continuation so each resume goes through the dispatcher found under
 * InterceptorKey. resumeCancellableWith checks the context's job before resuming.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Creating, intercepting and resuming continuations.
 */
public final class IntrinsicsHelpers {
    /**
     * A frame that runs block on receiver when first resumed and then reports to completion. The
     * block gets the intercepted frame, so a later resume runs on the coroutine's dispatcher.
     */
    public static Continuation createCoroutineUnintercepted(Object receiver, Continuation completion, SuspendBlock block) {
        return new SuspendFrame(completion) {
            // Ensures the block runs only on the first resume. Later resumes just return their
            // result.
            boolean started;

            @Override
            public Object invokeSuspend(Object result) {
                // An exceptional result before the start is passed through, so the block never
                // runs.
                if (started || result instanceof CompletedExceptionally) {
                    return result;
                }
                started = true;
                // The block receives the dispatcher-aware wrapper of this frame, not the frame
                // itself.
                return block.invoke(receiver, intercepted(this));
            }
        };
    }

    /**
     * Wraps continuation so that resuming it dispatches through its context's dispatcher; without
     * one it is returned as is.
     */
    public static Continuation intercepted(Continuation continuation) {
        // The dispatcher is found under the shared InterceptorKey instance.
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) continuation.getContext().get(InterceptorKey.INSTANCE);
        if (dispatcher == null) {
            return continuation;
        }
        return new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                // Queues the resume on the dispatcher instead of running it on the calling thread.
                dispatcher.dispatch(getContext(), () -> continuation.resumeWith(result));
            }
        };
    }

    /**
     * Resumes with value, or with a CancellationException when the context's job already ended.
     */
    public static void resumeCancellableWith(Continuation continuation, Object value) {
        // The job is found under JobStateHolder.class, the key its constructor registers.
        JobStateHolder job = (JobStateHolder) continuation.getContext().get(JobStateHolder.class);
        // A finished job turns any value into an exceptional result, so the continuation resumes
        // with an error and never sees the value.
        continuation.resumeWith(job != null && job.isCompleted()
                ? new CompletedExceptionally(new CancellationException("Job was cancelled")) : value);
    }
}
