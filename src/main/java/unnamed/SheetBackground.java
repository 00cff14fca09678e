/*
 * A GradientDrawable whose color is set once and whose top corner radius follows an interpolation
 * value.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

/**
 * A bottom sheet's background: its top corners round by cornerRadius times the interpolation,
 * so 1 gives full corners and 0 square ones (an expanded sheet).
 */
public final class SheetBackground extends GradientDrawable {
    public final float cornerRadius;

    public SheetBackground(int color, float cornerRadius) {
        this.cornerRadius = cornerRadius;
        setColor(color);
        // Starting at 1 gives full top corners before any update arrives.
        setInterpolation(1f);
    }

    public final void setInterpolation(float interpolation) {
        float radius = cornerRadius * interpolation;
        // The array holds x/y radius pairs for top-left, top-right, bottom-right and bottom-left,
        // so only the top corners are rounded. Example: radius 24 at 0.5 gives 12.
        setCornerRadii(new float[]{radius, radius, radius, radius, 0f, 0f, 0f, 0f});
    }
}
