/*
 * Stores values in an array at their own index, growing it as needed, and keeps size equal to the
 * number of filled slots.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

/**
 * Storage in an array indexed directly, grown to fit; size counts the slots in use.
 */
public final class ArrayStorage extends IndexedStorage {
    /**
     * Must be assigned before the first set; an empty array works and grows on first use.
     */
    public Object[] items;
    public int size;

    @Override
    public final int count() {
        return size;
    }

    @Override
    public final Iterator iterator() {
        // Null slots are filtered out, so iteration yields only filled slots in index order.
        return Arrays.stream(items).filter(Objects::nonNull).iterator();
    }

    @Override
    public final void set(int index, Object value) {
        if (index >= items.length) {
            // Grows to at least index + 1 and at least double; for example length 4 with index 10
            // gives max(11, 8) = 11 slots.
            items = Arrays.copyOf(items, Math.max(index + 1, items.length * 2));
        }
        if (items[index] == null) {
            // Only a slot that was empty raises size, so overwriting a value leaves the count
            // unchanged.
            size++;
        }
        items[index] = value;
    }
}
