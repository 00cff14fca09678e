/*
 * Wraps an array of metadata entries; the constructor stores the array itself without copying it.
 */
package unnamed;

/**
 * The metadata entries of a track or file.
 */
public final class MetadataContainer {
    public final Object[] entries;

    public MetadataContainer(Object[] entries) {
        this.entries = entries;
    }
}
