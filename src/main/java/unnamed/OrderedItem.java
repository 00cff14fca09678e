/*
 * Payload wrapper that sorts by priority and also carries an enabled flag.
 */
package unnamed;

public final class OrderedItem implements Comparable {
    public final QueuedPayload payload;
    public final int priority;
    public final boolean enabled;

    public OrderedItem(int priority, QueuedPayload payload, boolean enabled) {
        this.priority = priority;
        this.payload = payload;
        this.enabled = enabled;
    }

    @Override
    public final int compareTo(Object o) {
        OrderedItem other = (OrderedItem) o;
        return this.priority - other.priority;
    }
}
