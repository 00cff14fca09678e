/*
 * Maps keys to consecutive ints, shared across threads.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Gives each key class a stable index, numbered from 0 in first-asked order.
 */
public final class TypeRegistry {
    public final ConcurrentHashMap<Object, Integer> indices;
    public final AtomicInteger counter = new AtomicInteger();

    public TypeRegistry(int initialCapacity) {
        this.indices = new ConcurrentHashMap<>(initialCapacity);
    }

    public final int indexOf(Object key) {
        // computeIfAbsent runs the counter at most once per key, so each key keeps its first
        // number: A gives 0, B gives 1, A again gives 0. A null key throws NullPointerException.
        return indices.computeIfAbsent(key, k -> counter.getAndIncrement());
    }
}
