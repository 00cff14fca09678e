/*
 * Pairs a target object with the kind number that picks which of its operations to run. Both are
 * fixed at construction.
 */
package unnamed;

/** A callback into target picked by kind (6: an ObserverRegistry's refresh). */
public final class IndexedCallback {
    public final Object target;
    public final int kind;

    public IndexedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
