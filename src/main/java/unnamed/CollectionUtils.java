/*
 * Gives generic helpers over raw iterables. They use a collection's own size and contains when
 * available, and fall back to iterating otherwise.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Helpers over iterables: size hint, membership and zipping two lists into pairs.
 */
public final class CollectionUtils {
    /**
     * The size of a collection, or defaultSize for any other iterable.
     */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        // Counting a plain iterable would use it up, so it gets the hint instead.
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    public static boolean containsElement(Iterable iterable, Object element) {
        if (iterable instanceof Collection) {
            return ((Collection) iterable).contains(element);
        }
        // Falls back to a linear scan with null-safe equality, stopping at the first match.
        for (Object item : iterable) {
            if (Objects.equals(item, element)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pairs items at equal indices, as long as the shorter list. Example: [a, b] and [1] give
     * [(a, 1)].
     */
    public static ArrayList zipLists(List first, List second) {
        // Allocating the shorter size up front avoids growing the list.
        ArrayList pairs = new ArrayList(Math.min(first.size(), second.size()));
        Iterator a = first.iterator();
        Iterator b = second.iterator();
        // Stops when either list runs out, so extra items in the longer list are dropped.
        while (a.hasNext() && b.hasNext()) {
            pairs.add(new ValuePair(a.next(), b.next()));
        }
        return pairs;
    }

    /**
     * An index counted past Integer.MAX_VALUE.
     */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
