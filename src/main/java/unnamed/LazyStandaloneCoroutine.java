/*
 * Passes its parent context to StandaloneCoroutine with fixed flags and keeps the block in a final
 * field until the coroutine starts.
 */
package unnamed;

/**
 * A launched coroutine created NEW: it keeps its block until it is started.
 */
public final class LazyStandaloneCoroutine extends StandaloneCoroutine {
    public final SuspendBlock block;

    public LazyStandaloneCoroutine(CoroutineContext parentContext, SuspendBlock block) {
        super(parentContext, true, false);
        this.block = block;
    }
}
