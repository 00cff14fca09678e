/*
 * Holds one final reference to the wrapped entry, set once and never changed.
 */
package unnamed;

/**
 * Wraps a timed entry so it sorts by the entry's position.
 */
public final class PositionedEntry {
    public final TimedEntry entry;

    public PositionedEntry(TimedEntry entry) {
        this.entry = entry;
    }
}
