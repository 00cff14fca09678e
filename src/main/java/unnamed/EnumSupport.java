/*
 * ordinalOf turns a stored code into an ordinal: code 3 gives ordinal 2, and code 0 gives -1.
 */
package unnamed;

/**
 * Enum constants are kept as codes from 1 (0 is null); the ordinal is one less.
 */
public final class EnumSupport {
    public static int ordinalOf(int code) {
        return code - 1;
    }
}
