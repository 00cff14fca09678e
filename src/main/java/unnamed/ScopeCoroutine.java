/*
 * Coroutine that links a block to the continuation waiting for it, with an atomic decision field
 * choosing who delivers the result.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Runs a block for a caller that waits on uCont. decision is 0 while undecided, 1 once the caller
 * was told the block suspended, 2 once the block finished first: only after 1 is the caller
 * resumed with the final state; after 2 it reads the state itself.
 */
public class ScopeCoroutine extends CoroutineBase {
    public static final AtomicIntegerFieldUpdater<ScopeCoroutine> decisionUpdater =
            AtomicIntegerFieldUpdater.newUpdater(ScopeCoroutine.class, "decision");
    public final Continuation uCont;
    public volatile int decision;

    public ScopeCoroutine(Continuation uCont, CoroutineContext context) {
        super(context, true, true);
        this.uCont = uCont;
    }

    @Override
    protected final void onCompleted(Object finalState) {
        // The CAS from 0 to 2 succeeds only if the caller has not yet been told the block
        // suspended; the caller then reads the result itself, and resuming here as well would
        // deliver it twice.
        if (!decisionUpdater.compareAndSet(this, 0, 2)) {
            IntrinsicsHelpers.intercepted(uCont).resumeWith(finalState);
        }
    }
}
