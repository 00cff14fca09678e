/*
 * Identity element for combining contexts: plus returns the other context, minusKey returns this,
 * get finds nothing, and fold returns its initial value untouched.
 */
package unnamed;

/**
 * The context with no elements.
 */
public final class EmptyCoroutineContext implements CoroutineContext {
    /**
     * Single shared instance; the class has no state.
     */
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final Object get(Object key) {
        return null;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        return other;
    }

    @Override
    public final Object fold(Object initial, TwoArgFunction operation) {
        return initial;
    }

    @Override
    public final CoroutineContext minusKey(Object key) {
        return this;
    }
}
