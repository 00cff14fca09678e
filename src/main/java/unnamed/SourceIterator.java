/*
 * Adapts an Enumeration to Iterator by passing hasNext and next straight through.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Iterates the elements of an Enumeration source.
 */
public final class SourceIterator implements Iterator {
    public final Enumeration source;

    public SourceIterator(Object source, int unused) {
        // The cast happens here, so an argument that is not an Enumeration fails at construction
        // rather than at first use.
        this.source = (Enumeration) source;
    }

    @Override
    public final boolean hasNext() {
        return source.hasMoreElements();
    }

    @Override
    public final Object next() {
        return source.nextElement();
    }
}
