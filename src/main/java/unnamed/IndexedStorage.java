/*
 * Abstract store of values keyed by a small int index. Subclasses give the count and an iterator;
 * only a form that overrides set can change in place.
 */
package unnamed;

import java.util.Iterator;

/**
 * Values stored by small int index. Only the array form accepts set; the empty and single forms
 * are replaced instead.
 */
public abstract class IndexedStorage {
    public abstract int count();

    public abstract Iterator iterator();

    public void set(int index, Object value) {
        // Default for forms that cannot be updated in place: always throws, and the message
        // includes the current count.
        throw new IllegalStateException("Storage of " + count() + " is replaced, not updated");
    }
}
