package unnamed;

/**
 * A buffer of entries.
 */
public final class EntryBuffer {
}
