/*
 * Walks the entries of an IterableAdapter's source, which must be a Map; each next() returns a
 * Map.Entry from that map's entry set.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterates the entries of the adapter's Map source.
 */
public final class AdapterIterator implements Iterator {
    public final Iterator entries;

    public AdapterIterator(IterableAdapter adapter) {
        // The cast throws ClassCastException when the adapter's source is not a Map, so that rule
        // holds from construction onward.
        this.entries = ((Map) adapter.source).entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public final Object next() {
        return entries.next();
    }
}
