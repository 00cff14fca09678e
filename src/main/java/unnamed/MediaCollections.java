/*
 * Backs an AbstractList with an array: add, set and remove throw UnsupportedOperationException,
 * and get, size and listIterator read items directly.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * An unmodifiable list over a fixed array; copyOf takes a snapshot of a collection.
 */
public class MediaCollections extends AbstractList implements RandomAccess {
    public final Object[] items;

    public MediaCollections(Object[] items) {
        this.items = items;
    }

    public static MediaCollections copyOf(Collection collection) {
        // Returns an existing MediaCollections as is, and an empty input gives the shared
        // EmptyList.INSTANCE. Otherwise toArray makes a fresh array, so later changes to the
        // source don't show.
        if (collection instanceof MediaCollections) {
            return (MediaCollections) collection;
        }
        return collection.isEmpty() ? EmptyList.INSTANCE : new MediaCollections(collection.toArray());
    }

    @Override
    public final Object get(int index) {
        return items[index];
    }

    @Override
    public final int size() {
        return items.length;
    }

    @Override
    public final ElementIterator listIterator(int index) {
        return new ElementIterator(items, index);
    }
}
