/*
 * The base for single-element contexts: lookup, removal and folding treat the element as a
 * one-item context, and plus hands merging to CombinedContext.
 */
package unnamed;

/**
 * A context holding just itself under its key.
 */
public abstract class ContextElement implements CoroutineContext {
    public final Object key;

    public ContextElement(Object key) {
        this.key = key;
    }

    @Override
    public final Object get(Object key) {
        // Keys are compared by identity, so equal but distinct key objects do not match.
        return this.key == key ? this : null;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        return CombinedContext.combine(this, other);
    }

    @Override
    public final Object fold(Object initial, TwoArgFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext minusKey(Object key) {
        // Removing its own key leaves the empty context; any other key leaves this element
        // unchanged.
        return this.key == key ? EmptyCoroutineContext.INSTANCE : this;
    }
}
