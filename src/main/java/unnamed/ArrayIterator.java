/*
 * Iterates an array's elements from index 0 to the end, one step per next().
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates an array's elements in order.
 */
public final class ArrayIterator implements Iterator {
    public final Object[] array;
    public int index;

    public ArrayIterator(Object[] array) {
        // The array is kept by reference, so later writes to it show up in the iteration.
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        return index < array.length;
    }

    @Override
    public final Object next() {
        // Going past the end throws NoSuchElementException, as the Iterator contract requires.
        if (index >= array.length) {
            throw new NoSuchElementException();
        }
        // remove() is not overridden, so the Iterator default throws
        // UnsupportedOperationException.
        return array[index++];
    }
}
