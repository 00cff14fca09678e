/*
 * Contexts are implemented both by single elements and by combined maps; minusKey returns a
 * context without the key's element and leaves the receiver unchanged.
 */
package unnamed;

/**
 * An immutable set of context elements, one per key (dispatcher, job, ...). plus merges two
 * contexts, the right side winning on equal keys.
 */
public interface CoroutineContext {
    /** The element stored under key, or null. */
    Object get(Object key);

    CoroutineContext plus(CoroutineContext other);

    /** Applies operation(accumulator, element) over the elements, starting from initial. */
    Object fold(Object initial, TwoArgFunction operation);

    CoroutineContext minusKey(Object key);
}
