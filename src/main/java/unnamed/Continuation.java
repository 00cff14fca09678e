/*
 * Pairs the context a computation runs in with its single entry point for resuming.
 */
package unnamed;

/**
 * The rest of a suspended computation. resumeWith takes the value, or a CompletedExceptionally
 * holding the failure.
 */
public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
