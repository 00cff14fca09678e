/*
 * Plain concatenation, so a null prefix or suffix appears as the text null.
 */
package unnamed;

/**
 * Puts a number between a prefix and a suffix, e.g. wrapNumber(40, "Volume: ", "%") gives
 * "Volume: 40%".
 */
public final class TextFormat {
    public static String wrapNumber(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
