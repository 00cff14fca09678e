/*
 * Compares by casting the first argument to Comparable; when reversed, the sign of the result is
 * flipped, so 1 becomes -1. reverse returns a new instance and leaves this one unchanged.
 */
package unnamed;

import java.util.Comparator;

/**
 * Natural order of Comparables, or its reverse.
 */
public final class ReversibleOrdering implements Comparator {
    public final boolean reversed;

    public ReversibleOrdering(boolean reversed) {
        this.reversed = reversed;
    }

    public final ReversibleOrdering reverse() {
        return new ReversibleOrdering(!reversed);
    }

    @Override
    public final int compare(Object first, Object second) {
        int result = ((Comparable) first).compareTo(second);
        return reversed ? -result : result;
    }
}
