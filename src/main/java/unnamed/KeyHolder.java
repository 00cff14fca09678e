/*
 * Holds a stored item's key without changing it.
 */
package unnamed;

/**
 * Refers to a stored item by its key.
 */
public final class KeyHolder implements KeyWrapper {
    public final Object key;

    public KeyHolder(Object key) {
        this.key = key;
    }
}
