/*
 * Grouping is lazy: the first hasNext or next walks the whole source once and builds the map, and
 * later calls reuse its entry iterator. Each element's key and value come from the sequence's two
 * selectors.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups a sequence's elements by key: yields one map entry per key, in first-seen order, whose
 * value lists the selected values of that key's elements.
 */
public final class GroupingIterator implements Iterator {
    public final GroupedSequence sequence;
    public Iterator<Map.Entry<Object, List>> groups;

    public GroupingIterator(GroupedSequence sequence) {
        this.sequence = sequence;
    }

    private Iterator<Map.Entry<Object, List>> groups() {
        if (groups == null) {
            // LinkedHashMap keeps keys in first-seen order; keys that are equal by equals share
            // one list.
            LinkedHashMap<Object, List> map = new LinkedHashMap<>();
            Iterator it = sequence.source.iterator();
            while (it.hasNext()) {
                Object element = it.next();
                // Keying "ant", "bee", "ape" by first letter gives a→[ant, ape], then b→[bee].
                map.computeIfAbsent(sequence.keySelector.invoke(element), k -> new ArrayList())
                        .add(sequence.valueSelector.invoke(element));
            }
            // Changes made to the source after this point are not seen.
            groups = map.entrySet().iterator();
        }
        return groups;
    }

    @Override
    public final boolean hasNext() {
        return groups().hasNext();
    }

    @Override
    public final Object next() {
        // Past the last group, the map's iterator throws NoSuchElementException.
        return groups().next();
    }
}
