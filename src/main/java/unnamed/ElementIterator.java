/*
 * List iterator over an array. Its cursor, index, sits between elements: next returns items[index]
 * and then advances, and previous steps back and returns that element. For example, starting at 2
 * over three items, next gives items[2] and then hasNext is false. Every mutating operation throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Read-only list iterator over an array, starting before index.
 */
public final class ElementIterator implements ListIterator {
    public final Object[] items;
    /**
     * Callers must keep the starting value within 0 to items.length; nextIndex and previousIndex
     * report it directly.
     */
    public int index;

    public ElementIterator(Object[] items, int index) {
        this.items = items;
        this.index = index;
    }

    @Override
    public final boolean hasNext() {
        return index < items.length;
    }

    @Override
    public final Object next() {
        // Past the end this throws NoSuchElementException rather than an array index error.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return items[index++];
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // The pre-decrement moves index first, so next followed by previous returns the same
        // element.
        return items[--index];
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final int previousIndex() {
        return index - 1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
