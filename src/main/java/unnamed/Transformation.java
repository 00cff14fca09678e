/*
 * Centre-crops a bitmap in one draw. It picks the larger of the two scale ratios so the image
 * covers the target, centres it with a translation, and paints it into a bitmap taken from the
 * pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Centre-crop: scales the bitmap to cover the target size and cuts off what overhangs.
 */
public final class Transformation extends BitmapTransformation {
    public static final Transformation INSTANCE = new Transformation();

    @Override
    public final Bitmap transformBitmap(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The same size needs no crop, so the input itself is returned and no pool bitmap is
        // taken.
        if (width == outWidth && height == outHeight) {
            return toTransform;
        }
        float scale = Math.max(outWidth / (float) width, outHeight / (float) height);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Example: 200x100 into 100x100 gives scale max(0.5, 1.0) = 1.0 and x offset (100 - 200) /
        // 2 = -50, cutting 50 px from each side.
        matrix.postTranslate((outWidth - width * scale) / 2f, (outHeight - height * scale) / 2f);
        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        // The bitmap filter flag smooths the pixels when scaling.
        new Canvas(result).drawBitmap(toTransform, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
