/*
 * updateThreadContext always returns null as the old state, and restoreThreadContext ignores
 * whatever it is given.
 */
package unnamed;

/**
 * Installing a context's thread-local state around a block. No element of this runtime keeps
 * thread-local state, so there is nothing to install and nothing to restore.
 */
public final class ThreadContexts {
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return null;
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
    }
}
