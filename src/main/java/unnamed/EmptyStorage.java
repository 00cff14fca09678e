/*
 * Singleton IndexedStorage that reports a count of 0 and iterates over nothing. The shared empty
 * iterator throws NoSuchElementException on next.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * Storage holding nothing.
 */
public final class EmptyStorage extends IndexedStorage {
    public static final EmptyStorage INSTANCE = new EmptyStorage();

    @Override
    public final int count() {
        return 0;
    }

    @Override
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }
}
