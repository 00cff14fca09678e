/*
 * Holds a target and the kind number that decides how the target is used. Both are fixed at
 * construction.
 */
package unnamed;

/**
 * Multi-role holder: kind picks what target serves as (a chunk's track output, a session's
 * bitmap loader over an activity, ...).
 */
public final class ItemComparator {
    public final Object target;
    public final int kind;

    public ItemComparator(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
