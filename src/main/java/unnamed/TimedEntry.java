/*
 * Immutable pair of a time and an int position, both fixed at construction.
 */
package unnamed;

/**
 * An entry at a time and a position in its list.
 */
public final class TimedEntry {
    public final long time;
    public final int position;

    public TimedEntry(long time, int position) {
        this.time = time;
        this.position = position;
    }
}
