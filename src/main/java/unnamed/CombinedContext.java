/*
 * A context of several elements, backed by an insertion-ordered map keyed by element key. combine
 * folds both sides into one map, so a later element overwrites an earlier one under the same key
 * while keeping that key's first position. of then collapses the result to the empty context, a
 * lone element or a new CombinedContext.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * A context of two or more elements, kept in insertion order by key.
 */
public final class CombinedContext implements CoroutineContext {
    /**
     * Built by of with at least two entries; the constructor stores the given map itself rather
     * than a copy.
     */
    public final LinkedHashMap<Object, ContextElement> elements;

    public CombinedContext(LinkedHashMap<Object, ContextElement> elements) {
        this.elements = elements;
    }

    /**
     * left + right: right's elements replace left's under the same key. Example: [job, loop] +
     * dispatcher gives [job, dispatcher], both loop and dispatcher being interceptors.
     */
    public static CoroutineContext combine(CoroutineContext left, CoroutineContext right) {
        if (right == EmptyCoroutineContext.INSTANCE) {
            return left;
        }
        LinkedHashMap<Object, ContextElement> map = new LinkedHashMap<>();
        // Each element of both sides is put under its own key; the accumulator is ignored, so fold
        // serves only to visit the elements.
        TwoArgFunction put = (acc, element) -> map.put(((ContextElement) element).key, (ContextElement) element);
        // Left goes in first so that right's elements overwrite it on shared keys.
        left.fold(null, put);
        right.fold(null, put);
        return of(map);
    }

    static CoroutineContext of(LinkedHashMap<Object, ContextElement> map) {
        if (map.isEmpty()) {
            return EmptyCoroutineContext.INSTANCE;
        }
        // A single element is itself a context, so it is returned without wrapping.
        return map.size() == 1 ? map.values().iterator().next() : new CombinedContext(map);
    }

    @Override
    public final Object get(Object key) {
        return elements.get(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        return combine(this, other);
    }

    @Override
    public final Object fold(Object initial, TwoArgFunction operation) {
        Object acc = initial;
        for (ContextElement element : elements.values()) {
            acc = operation.invoke(acc, element);
        }
        return acc;
    }

    @Override
    public final CoroutineContext minusKey(Object key) {
        // Works on a copy so this context never changes; removing an absent key just gives an
        // equal copy.
        LinkedHashMap<Object, ContextElement> map = new LinkedHashMap<>(elements);
        map.remove(key);
        return of(map);
    }
}
