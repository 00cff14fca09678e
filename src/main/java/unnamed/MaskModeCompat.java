/*
 * Does no range check: a raw mode of 0 gives -1.
 */
package unnamed;

/**
 * Maps a raw 1-based mode to its 0-based index: 1 gives 0, 4 gives 3.
 */
public final class MaskModeCompat {
    public static int ordinalOf(int mode) {
        return mode - 1;
    }
}
