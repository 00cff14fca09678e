/*
 * Static helpers of two kinds: channel arithmetic on packed ARGB colors (source-over compositing,
 * alpha replacement and per-channel blending), and writers for size-prefixed parcel fields.
 * writeString brackets its string between beginHeader and endHeader, and the position that
 * beginHeader returns must be passed unchanged to endHeader.
 */
package unnamed;

import android.graphics.Color;

/**
 * Color arithmetic on packed ARGB ints.
 */
public final class ColorMath {
    /**
     * Draws foreground over background (source-over). Example: 50% white over opaque black gives
     * opaque gray 0xFF808080.
     */
    public static int compositeColors(int foreground, int background) {
        int fa = Color.alpha(foreground);
        int ba = Color.alpha(background);
        // The result alpha is 255 minus the product of both transparencies scaled back to 0..255;
        // for example 128 over 255 gives 255 - 127 * 0 / 255 = 255.
        int a = 255 - (255 - fa) * (255 - ba) / 255;
        // Two fully transparent inputs give alpha 0, and returning early avoids dividing by zero
        // below.
        if (a == 0) {
            return 0;
        }
        // Each channel is weighted by its alpha and divided by a * 255; for 50% white over black,
        // red is (255 * 128 * 255 + 0) / (255 * 255) = 128.
        int r = (Color.red(foreground) * fa * 255 + Color.red(background) * ba * (255 - fa)) / (a * 255);
        int g = (Color.green(foreground) * fa * 255 + Color.green(background) * ba * (255 - fa)) / (a * 255);
        int b = (Color.blue(foreground) * fa * 255 + Color.blue(background) * ba * (255 - fa)) / (a * 255);
        return Color.argb(a, r, g, b);
    }

    /**
     * The color with its alpha replaced by alpha (0..255).
     */
    public static int setAlphaComponent(int color, int alpha) {
        // Masks off the old top byte and ORs in alpha shifted into bits 24 to 31.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    /**
     * Mixes each ARGB channel linearly: fraction 0 gives start, 1 gives end.
     */
    public static int blend(float fraction, int start, int end) {
        int color = 0;
        // Walks the four bytes from blue at shift 0 up to alpha at shift 24; the unsigned shift
        // keeps the alpha byte from sign-extending.
        for (int shift = 0; shift < 32; shift += 8) {
            int s = (start >>> shift) & 0xFF;
            int e = (end >>> shift) & 0xFF;
            // Each channel is rounded on its own; fraction 0.5 between 0 and 255 gives 127.5,
            // rounded to 128.
            color |= Math.round(s + (e - s) * fraction) << shift;
        }
        return color;
    }

    /**
     * Parcel field headers (also used by ParcelableStringList): beginHeader writes the id and a
     * size to fill in and returns where the field's data starts; endHeader fills in the size.
     */
    public static int beginHeader(android.os.Parcel dest, int id) {
        // Writes the field tag and a zero size placeholder; the returned position lies just after
        // the placeholder.
        dest.writeInt(0xFFFF0000 | id);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    public static void endHeader(android.os.Parcel dest, int start) {
        int end = dest.dataPosition();
        // Jumps back to the placeholder four bytes before start, writes the data length, then
        // returns to the end so later writes append.
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }

    /** Writes value as field id; a null value writes nothing. */
    public static void writeString(android.os.Parcel dest, int id, String value) {
        if (value != null) {
            int start = beginHeader(dest, id);
            dest.writeString(value);
            endHeader(dest, start);
        }
    }
}
