/*
 * sizeOf reports allocated bytes, so the constructor's maxBytes is a byte budget rather than an
 * entry count.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Loaded images by request key, least recently used dropped first, bounded in bytes.
 */
public final class LruMemoryCache extends LruCache<String, Bitmap> {
    public LruMemoryCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected final int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
