/*
 * A fraction outside 0..1 extrapolates: lerp(10, 20, 1.5) is 25.
 */
package unnamed;

/**
 * Linear interpolation: lerp(10, 20, 0.25) is 12.5.
 */
public final class LerpUtils {
    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }
}
