/*
 * Presents a list whose elements are the source list's elements passed through a mapping function
 * on every read. Size, emptiness and removals act directly on the source, and removed elements are
 * returned mapped. Iteration wraps the source's list iterator in a TransformingListIterator that
 * starts at the requested index.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class TransformingList extends AbstractList implements RandomAccess, Serializable {
    public final List source;
    public final MappingFunction mapper;

    public TransformingList(List list, MappingFunction mappingFunction) {
        // A null list throws here rather than on first use.
        list.getClass();
        this.source = list;
        this.mapper = mappingFunction;
    }

    @Override
    public final Object get(int i) {
        return this.mapper.apply(this.source.get(i));
    }

    @Override
    public final boolean isEmpty() {
        return this.source.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new TransformingListIterator(this, this.source.listIterator(index), 0);
    }

    @Override
    public final Object remove(int i) {
        return this.mapper.apply(this.source.remove(i));
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        // Clearing the source's sublist removes the range from the source itself; e.g. 1 to 3
        // drops source elements 1 and 2.
        this.source.subList(fromIndex, toIndex).clear();
    }

    @Override
    public final int size() {
        return this.source.size();
    }
}
