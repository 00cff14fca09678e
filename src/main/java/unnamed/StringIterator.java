/*
 * Walks a string from the start and returns each char boxed as a Character.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a string's characters.
 */
public final class StringIterator implements Iterator {
    public final String text;
    /**
     * Index of the next char to return. It starts at 0 and only grows.
     */
    public int index;

    public StringIterator(String text) {
        this.text = text;
    }

    @Override
    public final boolean hasNext() {
        return index < text.length();
    }

    @Override
    public final Object next() {
        // Past the end this throws NoSuchElementException, as Iterator requires, rather than
        // letting charAt fail.
        if (index >= text.length()) {
            throw new NoSuchElementException();
        }
        return text.charAt(index++);
    }
}
