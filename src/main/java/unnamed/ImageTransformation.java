/*
 * Interface for one transformation step that produces the image to display.
 */
package unnamed;

import android.content.Context;

/**
 * Turns a decoded image into the one shown, for a target width and height.
 */
public interface ImageTransformation {
    ImageResource transform(Context context, ImageResource resource, int outWidth, int outHeight);
}
