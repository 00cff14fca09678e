/*
 * Gives the bitmap of one already decoded animation frame.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * One already decoded frame of an animated image.
 */
public interface BitmapFrame {
    Bitmap getBitmap();
}
