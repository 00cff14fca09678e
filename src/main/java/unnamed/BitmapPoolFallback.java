/*
 * Pool that never reuses anything: get always makes a new bitmap and put frees the one returned at
 * once.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * The pool used where reusing bitmaps does not pay: every get makes a new bitmap and every put
 * frees the bitmap at once, so it holds nothing to clear.
 */
public final class BitmapPoolFallback implements BitmapPool {
    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public final void put(Bitmap bitmap) {
        // The bitmap is recycled, so neither the caller nor anyone else may draw it after put.
        bitmap.recycle();
    }

    /**
     * Empty because this pool never keeps a bitmap.
     */
    @Override
    public final void clearMemory() {
    }
}
