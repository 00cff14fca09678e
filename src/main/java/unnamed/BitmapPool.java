/*
 * Hands out bitmaps to draw into and takes back ones no longer shown. A caller pairs each get with
 * a put when done, and clearMemory frees whatever the pool holds.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Hands out bitmaps to draw into and takes back bitmaps that are no longer shown.
 */
public interface BitmapPool {
    Bitmap get(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    void clearMemory();
}
