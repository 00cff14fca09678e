/*
 * Adds nothing to ScopeCoroutine. The constructor passes on the continuation and the context
 * unchanged.
 */
package unnamed;

/**
 * A scope coroutine whose block runs on another dispatcher than its caller's.
 */
public final class DispatchedCoroutine extends ScopeCoroutine {
    public DispatchedCoroutine(Continuation uCont, CoroutineContext context) {
        super(uCont, context);
    }
}
