/*
 * Shadow math for drawables, with helpers that size and offset a shadow from its elevation.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ShadowDrawable extends Drawable {
    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45));

    public static float computeShadowSize(float elevation, float maxShadowSize, boolean adjustForBottom) {
        // Example: elevation 4 and max 10 give 6 without the bottom adjustment, and about 8.93
        // with it, since 1 - cos 45° ≈ 0.293.
        return adjustForBottom ? (float) (elevation * 1.5f + (1 - COS_45_DEGREES) * maxShadowSize) : elevation * 1.5f;
    }

    public static float computeShadowOffset(float elevation, float maxShadowSize, boolean adjustForBottom) {
        // Example: elevation 4 and max 10 give about 6.93 with the bottom adjustment and 4
        // without.
        return adjustForBottom ? (float) (elevation + (1 - COS_45_DEGREES) * maxShadowSize) : elevation;
    }
}
