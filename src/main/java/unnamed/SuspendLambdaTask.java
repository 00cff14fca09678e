package unnamed;

public final class SuspendLambdaTask extends SuspendTask implements TwoArgFunction {

    public SuspendLambdaTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new SuspendLambdaTask(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows when the result holds a failure; otherwise it finishes with UnitValue.
        ResultUtils.throwOnFailure(result);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // A fresh task runs at once with UnitValue as input, and UnitValue is always returned.
        SuspendLambdaTask task = (SuspendLambdaTask)this.create(object, (Continuation)continuation);
        UnitValue unit = UnitValue.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }
}
