/*
 * The block performBlocking runs through runBlockingWithContext. Each invoke makes a fresh wrapper
 * for the given completion and starts it, so state never carries over between calls. The work
 * itself is delegated to the wrapped PerformBlockingTask.
 */
package unnamed;

/**
 * The block PlayerUtils.performBlocking hands to runBlockingWithContext: a fresh frame per call
 * that runs the task on the blocking thread and returns its result.
 */
public final class BlockingTaskWrapper extends SuspendTask implements SuspendBlock {
    public final PerformBlockingTask task;

    public BlockingTaskWrapper(PerformBlockingTask task, Continuation completion, int arity) {
        super(arity, completion);
        this.task = task;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        // The receiver is ignored, since the task needs none; the arity is copied so the copy
        // matches the original.
        return new BlockingTaskWrapper(task, completion, arity);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result of the previous step goes straight to the task, and the task's result, or a
        // suspension marker, comes back unchanged.
        return task.invokeSuspend(result);
    }

    @Override
    public final Object invoke(Object receiver, Continuation completion) {
        // Starts with UnitValue.INSTANCE as the first result, the usual value for a step with
        // nothing to resume from.
        return ((BlockingTaskWrapper) create(receiver, completion)).invokeSuspend(UnitValue.INSTANCE);
    }
}
