package unnamed;

public final class SuspendLambdaTask extends SuspendTask implements TwoArgFunction {

    public SuspendLambdaTask(int arity, TaskContinuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final TaskContinuation create(Object object, TaskContinuation continuation) {
        return new SuspendLambdaTask(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows when the result holds a failure; otherwise it finishes with VoidResult.
        ResultUtils.throwOnFailure(result);
        return VoidResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // A fresh task runs at once with VoidResult as input, and VoidResult is always returned.
        SuspendLambdaTask task = (SuspendLambdaTask)this.create(object, (TaskContinuation)continuation);
        VoidResult unit = VoidResult.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }
}
