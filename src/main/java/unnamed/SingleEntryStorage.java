/*
 * An IndexedStorage fixed at one entry, so count is always 1.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * Storage holding one value at index.
 */
public final class SingleEntryStorage extends IndexedStorage {
    public final int index;
    public final Object value;

    public SingleEntryStorage(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final int count() {
        return 1;
    }

    @Override
    public final Iterator iterator() {
        // The iterator ignores index and yields value exactly once, even when value is null.
        return Collections.singleton(value).iterator();
    }
}
