/*
 * Both calls go to the iterator the set gave at construction, so the walk follows insertion order;
 * remove keeps Iterator's default, which throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

/**
 * Walks a ListenerSet.
 */
public final class ListenerIterator implements Iterator<FrameNotifier> {
    public final Iterator<FrameNotifier> iterator;

    public ListenerIterator(ListenerSet listeners) {
        this.iterator = listeners.iterator();
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final FrameNotifier next() {
        return iterator.next();
    }
}
