/*
 * Immutable pair of priority and key; no comparison is defined here, so ordering is left to
 * whoever sorts entries.
 */
package unnamed;

/**
 * A key with a priority; lower priorities sort first.
 */
public final class PriorityEntry {
    public final int priority;
    public final String key;

    public PriorityEntry(int priority, String key) {
        this.priority = priority;
        this.key = key;
    }
}
