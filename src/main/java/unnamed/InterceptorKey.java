/*
 * The single key under which a coroutine context stores its dispatcher.
 */
package unnamed;

/**
 * The context key of the dispatcher that resumes a coroutine's continuations.
 */
public final class InterceptorKey {
    /**
     * Lookups compare against this one instance, so always use INSTANCE rather than a new key.
     */
    public static final InterceptorKey INSTANCE = new InterceptorKey();
}
