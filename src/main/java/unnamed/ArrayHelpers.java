/*
 * Static array helpers for copying byte ranges.
 */
package unnamed;

/**
 * Array helpers.
 */
public final class ArrayHelpers {

    /** Copies source[start, end) into destination at destinationOffset (ranges may overlap). */
    public static void copyRange(byte[] source, byte[] destination, int destinationOffset, int start, int end) {
        // Copies end - start bytes; for example start 2 and end 5 copy three bytes. If end is less
        // than start, the negative length makes arraycopy throw.
        System.arraycopy(source, start, destination, destinationOffset, end - start);
    }
}
