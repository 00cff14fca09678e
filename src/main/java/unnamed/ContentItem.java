/*
 * Holds only the immutable key that its ContentStore indexes it under.
 */
package unnamed;

/**
 * An entry of a ContentStore, found again by its key.
 */
public final class ContentItem {
    public final Object key;

    public ContentItem(Object key) {
        this.key = key;
    }
}
