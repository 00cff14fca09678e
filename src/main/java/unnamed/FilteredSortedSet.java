/*
 * Presents a sorted set as a filtered view that keeps only elements the inherited predicate
 * accepts, reading the set and predicate fields set up by FilteredSet. Range views wrap the
 * matching range of the underlying sorted set with the same predicate, so they stay filtered.
 * first scans forward and last walks backward through shrinking head sets.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

public final class FilteredSortedSet extends FilteredSet implements SortedSet {
    @Override
    public final Comparator comparator() {
        return ((SortedSet) set).comparator();
    }

    @Override
    public final Object first() {
        Iterator iterator = set.iterator();
        // These getClass calls act as null checks, so a null iterator or predicate throws
        // NullPointerException before the scan starts.
        iterator.getClass();
        Predicate predicate = this.predicate;
        predicate.getClass();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (predicate.apply(next)) {
                return next;
            }
        }
        // Reached when no element passes the predicate, including when the underlying set is
        // empty.
        CollectionHelpers.throwNoSuchElement();
        return null;
    }

    @Override
    public final SortedSet headSet(Object toElement) {
        return new FilteredSortedSet(((SortedSet) set).headSet(toElement), predicate);
    }

    @Override
    public final Object last() {
        SortedSet sortedSet = (SortedSet) set;
        // Each pass tests the current last element and then narrows to the strictly smaller head
        // set. For example, with {1,2,3} and an even-only predicate, 3 fails, headSet(3) gives
        // {1,2}, and 2 is returned. If nothing matches, last() on the emptied head set throws
        // NoSuchElementException.
        while (true) {
            Object last = sortedSet.last();
            if (predicate.apply(last)) {
                return last;
            }
            sortedSet = sortedSet.headSet(last);
        }
    }

    @Override
    public final SortedSet subSet(Object fromElement, Object toElement) {
        return new FilteredSortedSet(((SortedSet) set).subSet(fromElement, toElement), predicate);
    }

    @Override
    public final SortedSet tailSet(Object fromElement) {
        return new FilteredSortedSet(((SortedSet) set).tailSet(fromElement), predicate);
    }

    public FilteredSortedSet(Set set, Predicate predicate) {
        super(set, predicate);
    }
}
