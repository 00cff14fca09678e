/*
 * Runs a suspend block directly on the calling thread and turns its outcome into a return value or
 * a thrown exception, using the coroutine's decision flag when the block suspends.
 */
package unnamed;

/**
 * Starting a block in place, on the calling thread.
 */
public final class UndispatchedStarts {
    /**
     * Runs block on receiver with coroutine as completion. Returns COROUTINE_SUSPENDED when it
     * suspends before finishing; otherwise its result, or throws its failure.
     */
    public static Object startUndispatchedOrReturn(ScopeCoroutine coroutine, boolean rethrow, Object receiver, SuspendBlock block) {
        Object result;
        try {
            result = block.invoke(receiver, coroutine);
        } catch (Throwable t) {
            // A thrown failure is wrapped so it takes the same completion path as a normal result.
            result = new CompletedExceptionally(t);
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            // If the flag is still 0 it becomes 1 and the suspension marker is returned. If
            // something else already changed it, the code falls through and reads the finished
            // state instead.
            if (ScopeCoroutine.decisionUpdater.compareAndSet(coroutine, 0, 1)) {
                return result;
            }
        } else {
            coroutine.tryComplete(result);
        }
        // A failed state rethrows its cause; any other state is returned as the result.
        Object state = Internals.unboxState(coroutine.state);
        if (state instanceof CompletedExceptionally) {
            throw ErrorUtils.rethrow(((CompletedExceptionally) state).cause);
        }
        return state;
    }
}
