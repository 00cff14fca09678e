/*
 * Gets the version from the 32-bit word that opens an MP4 full box, where the version sits above
 * 24 bits of flags.
 */
package unnamed;

/**
 * Reads MP4 box header fields.
 */
public final class BoxParsing {

    /** The version is the top byte of a full box's version-and-flags word. */
    public static int parseFullBoxVersion(int fullAtomInt) {
        // The shift binds tighter than the mask, so 0x01000007 gives 1.
        return fullAtomInt >>> 24 & 0xFF;
    }
}
