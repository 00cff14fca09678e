/*
 * Orders tracks by a single int.
 */
package unnamed;

/**
 * A track in a preference order: a lower order comes first.
 */
public final class OrderedTrack {
    public final int order;

    public OrderedTrack(int order) {
        this.order = order;
    }

    public final int compareWith(OrderedTrack other) {
        // Integer.compare avoids the overflow a subtraction could hit; example: order 2 against 5
        // gives -1.
        return Integer.compare(order, other.order);
    }
}
