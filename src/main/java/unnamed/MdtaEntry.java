/*
 * Immutable; key is the lookup value, fixed at construction.
 */
package unnamed;

/**
 * An MP4 'mdta' metadata entry, found by its key.
 */
public final class MdtaEntry {
    public final String key;

    public MdtaEntry(String key) {
        this.key = key;
    }
}
