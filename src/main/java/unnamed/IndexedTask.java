/*
 * Pairs a target object with the kind number that picks the task to run on it. Both are fixed at
 * construction.
 */
package unnamed;

/** A task on target picked by kind (17 refresh, 18 notify for an ObserverRegistry). */
public final class IndexedTask {
    public final Object target;
    public final int kind;

    public IndexedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
