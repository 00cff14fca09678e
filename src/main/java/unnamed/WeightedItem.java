/*
 * An immutable pairing of an integer index with a float weight.
 */
package unnamed;

/**
 * An item's index with its weight.
 */
public final class WeightedItem {
    public final int index;
    public final float weight;

    public WeightedItem(int index, float weight) {
        this.index = index;
        this.weight = weight;
    }
}
