/*
 * Turns an MP4 atom type into its four-character name.
 */
package unnamed;

/**
 * Names of MP4 atom types.
 */
public final class AtomTypes {

    /** The four characters of an atom type, e.g. 1684108385 gives "data". */
    public static String getTypeName(int type) {
        // The highest byte comes first, so the name reads in the file's big-endian order; each
        // byte becomes one char.
        return new String(new char[] {(char) (type >>> 24 & 0xFF), (char) (type >>> 16 & 0xFF), (char) (type >>> 8 & 0xFF), (char) (type & 0xFF)});
    }
}
