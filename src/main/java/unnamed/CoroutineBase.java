/*
 * An abstract coroutine that is at once job state, continuation and scope. The constructor merges
 * the parent context with this element, start runs the block under DEFAULT with this as its
 * completion, and resumeWith passes the block's outcome, a value or a CompletedExceptionally, to
 * tryComplete.
 */
package unnamed;

/**
 * A coroutine: a job that is also the completion of its block. Its context is the parent context
 * plus itself. Parent jobs are not linked (initParentJob is accepted for the callers).
 */
public abstract class CoroutineBase extends JobStateHolder implements Continuation, CoroutineScope {
    public final CoroutineContext context;

    /**
     * initParentJob is not read; only active is passed on to the job state.
     */
    public CoroutineBase(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(active);
        // Built once in the constructor, so getContext and getCoroutineContext always return the
        // same context.
        this.context = parentContext.plus(this);
    }

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return context;
    }

    /** The block's outcome becomes the final state. */
    @Override
    public final void resumeWith(Object result) {
        tryComplete(result);
    }

    /**
     * Runs block on receiver with this coroutine as its completion, dispatched through the
     * context's dispatcher; a LAZY start does nothing yet.
     */
    public final void start(CoroutineStart start, Object receiver, SuspendBlock block) {
        // Any other start value, that is LAZY, leaves the block unrun, and nothing in this class
        // starts it later.
        if (start == CoroutineStart.DEFAULT) {
            IntrinsicsHelpers.resumeCancellableWith(
                    IntrinsicsHelpers.intercepted(IntrinsicsHelpers.createCoroutineUnintercepted(receiver, this, block)),
                    UnitValue.INSTANCE);
        }
    }
}
