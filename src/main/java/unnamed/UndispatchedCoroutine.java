/*
 * Extends ScopeCoroutine only to keep a copy of its context.
 */
package unnamed;

/**
 * A scope coroutine started in place on the caller's thread; savedContext is the context whose
 * thread state is installed while it runs.
 */
public final class UndispatchedCoroutine extends ScopeCoroutine {
    public final CoroutineContext savedContext;

    public UndispatchedCoroutine(Continuation uCont, CoroutineContext context) {
        super(uCont, context);
        // Reads the inherited context field after super() has run, so it holds the value the
        // superclass constructor left there.
        this.savedContext = this.context;
    }
}
