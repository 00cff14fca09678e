/*
 * Accepts a size only when each side is positive or equals the original-size marker.
 */
package unnamed;

/**
 * Checks on requested image sizes; Integer.MIN_VALUE stands for the original size.
 */
public final class SizeChecks {
    public static boolean isValidDimensions(int width, int height) {
        // Example: (100, MIN_VALUE) passes, while (0, 50) and (-1, -1) fail.
        return (width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE);
    }
}
