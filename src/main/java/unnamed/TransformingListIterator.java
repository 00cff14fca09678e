/*
 * Adapts a source ListIterator by mapping each element from next and previous through list.mapper.
 * Cursor, indices and removal all live in the source, so both iterators always agree on position.
 */
package unnamed;

import java.util.ListIterator;

/**
 * A list iterator over a source iterator that maps each element through the list's mapper;
 * removal goes to the source, set and add are unsupported.
 */
public final class TransformingListIterator implements ListIterator {
    public final TransformingList list;
    public final ListIterator source;

    public TransformingListIterator(TransformingList list, ListIterator source, int unused) {
        this.list = list;
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public final Object next() {
        // The mapper runs on every visit: stepping back and forth over one element maps it again,
        // and no result is cached.
        return list.mapper.apply(source.next());
    }

    @Override
    public final boolean hasPrevious() {
        return source.hasPrevious();
    }

    @Override
    public final Object previous() {
        return list.mapper.apply(source.previous());
    }

    @Override
    public final int nextIndex() {
        // Indices come straight from the source, since each source element yields exactly one
        // mapped element.
        return source.nextIndex();
    }

    @Override
    public final int previousIndex() {
        return source.previousIndex();
    }

    @Override
    public final void remove() {
        // Removes the source element last returned by next or previous, under the source's own
        // rules.
        source.remove();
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
