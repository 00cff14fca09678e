/*
 * A key-ordered item map plus a fixed typeface and metadata buffer. addItem inserts or replaces in
 * place, keeping an existing key's position, while updateItem removes and then reinserts so the
 * item becomes newest. findItem returns null for unknown keys.
 */
package unnamed;

import android.graphics.Typeface;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;

/**
 * Items by key, oldest first. As the emoji metadata repo it also holds the emoji typeface and the
 * metadata read from its font file.
 */
public final class ContentStore {
    public final LinkedHashMap<Object, ContentItem> items = new LinkedHashMap<>();
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public ContentStore(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }

    public final ContentItem findItem(Object key) {
        return items.get(key);
    }

    public final void addItem(ContentItem item) {
        items.put(item.key, item);
    }

    /** Moves the item to the newest place. */
    public final void updateItem(ContentItem item) {
        // Removing first matters, because a plain put on an existing key would keep the key's old
        // position.
        items.remove(item.key);
        items.put(item.key, item);
    }
}
