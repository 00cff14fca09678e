/*
 * Adds nothing to ExtendedBase. The constructor passes on the parent context, the parent-job flag
 * and the active flag unchanged.
 */
package unnamed;

/**
 * The coroutine of an async block: its final state is the deferred result.
 */
public final class DeferredCoroutine extends ExtendedBase {
    public DeferredCoroutine(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
    }
}
