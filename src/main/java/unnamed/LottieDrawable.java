/*
 * draw does nothing until compositionLayer is set. From then on, each call resets the matrix to a
 * translation to the bounds' top-left and hands the canvas, matrix and alpha to the root layer.
 * setAlpha keeps the value for the next draw and invalidates so a redraw happens. getOpacity
 * always reports translucent.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Draws an animation's root layer; layers call invalidateSelf when an animated value changes.
 */
public final class LottieDrawable extends Drawable {
    public final LottieComposition composition;
    public final Matrix matrix = new Matrix();
    public BaseLayer compositionLayer;
    public int alpha = 255;

    public LottieDrawable(LottieComposition composition) {
        this.composition = composition;
    }

    @Override
    public final void draw(Canvas canvas) {
        if (compositionLayer != null) {
            matrix.setTranslate(getBounds().left, getBounds().top);
            compositionLayer.draw(canvas, matrix, alpha);
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    // Layers draw with their own paints, so a color filter has nothing to apply to.
    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
