/*
 * Turns a suspending generator into a plain Iterator. The block parks itself in nextStep when it
 * calls yieldValue, and hasNext resumes it until a value is ready or the block ends. The object is
 * also the block's completion continuation, so resumeWith marks it done. nextStep must hold the
 * block's first step before the first hasNext call.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the values a suspend block yields: hasNext resumes the block (nextStep) until it yields
 * through yieldValue or finishes.
 */
public final class YieldIterator implements Iterator, Continuation {
    public Continuation nextStep;
    public Object nextValue;
    public boolean ready;
    public boolean done;

    /** Called by the block: hands value over and suspends until the next value is wanted. */
    public final Object yieldValue(Object value, Continuation continuation) {
        nextValue = value;
        ready = true;
        nextStep = continuation;
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final boolean hasNext() {
        while (!ready && !done) {
            Continuation step = nextStep;
            // Cleared before resuming so that a finished block leaves no stale step; the next
            // yield sets it again.
            nextStep = null;
            step.resumeWith(UnitValue.INSTANCE);
        }
        return ready;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Clearing ready makes the following hasNext resume the block for a fresh value.
        ready = false;
        return nextValue;
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /** The block finished; its failure, if any, is thrown to the iterating caller. */
    @Override
    public final void resumeWith(Object result) {
        // done is set before any failure is rethrown. The exception then surfaces from the hasNext
        // that resumed the block, and later hasNext calls return false.
        done = true;
        ResultUtils.throwOnFailure(result);
    }
}
