/*
 * A synchronized bitmap pool with a byte budget. put appends to a list and evicts from its front,
 * and get scans for an exact width, height and config match. currentBytes always equals the summed
 * allocation sizes of the listed bitmaps, and every add or remove adjusts it.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Keeps returned mutable bitmaps up to maxBytes (oldest dropped first) and hands back one of the
 * same size and config, cleared, before making a new one.
 */
public final class SizedBitmapPool implements BitmapPool {
    public final int maxBytes;
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public int currentBytes;

    public SizedBitmapPool(int maxBytes) {
        this.maxBytes = maxBytes;
    }

    @Override
    public final synchronized Bitmap get(int width, int height, Bitmap.Config config) {
        for (Bitmap bitmap : bitmaps) {
            if (bitmap.getWidth() == width && bitmap.getHeight() == height && bitmap.getConfig() == config) {
                // Removing inside the for-each works only because the method returns at once.
                // Continuing the loop would throw ConcurrentModificationException.
                bitmaps.remove(bitmap);
                currentBytes -= bitmap.getAllocationByteCount();
                // Pooled bitmaps keep their old pixels, so each one is erased to fully transparent
                // before reuse.
                bitmap.eraseColor(0);
                return bitmap;
            }
        }
        // With no match, a fresh bitmap is allocated and the pool is left unchanged.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public final synchronized void put(Bitmap bitmap) {
        // Immutable bitmaps cannot be drawn into again, and one larger than the whole budget could
        // never stay, so both are recycled at once.
        if (!bitmap.isMutable() || bitmap.getAllocationByteCount() > maxBytes) {
            bitmap.recycle();
            return;
        }
        bitmaps.add(bitmap);
        currentBytes += bitmap.getAllocationByteCount();
        // Example: budget 10 MB holding 8 MB, then a 4 MB put makes 12 MB. The oldest bitmaps are
        // recycled until at most 10 MB remain. The new bitmap is last in the list and fits the
        // budget, so it survives.
        while (currentBytes > maxBytes) {
            Bitmap oldest = bitmaps.remove(0);
            currentBytes -= oldest.getAllocationByteCount();
            oldest.recycle();
        }
    }

    @Override
    public final synchronized void clearMemory() {
        for (Bitmap bitmap : bitmaps) {
            bitmap.recycle();
        }
        bitmaps.clear();
        currentBytes = 0;
    }
}
