/*
 * Holds pooled instances in a fixed-length array, with size starting at zero.
 */
package unnamed;

/**
 * A pool keeping at most items.length released instances for reuse.
 */
public final class CapacityPool {
    public final Object[] items;
    public int size;

    public CapacityPool(int capacity) {
        this.items = new Object[capacity];
    }
}
