package unnamed;

/**
 * Reads a renderer's format-support flags: the low 3 bits are 4 when handled, 3 when handled only
 * beyond the renderer's capabilities.
 */
public final class FormatSupport {

    public static boolean isSupported(int supportFlags, boolean allowExceedsCapabilities) {
        // Flags 0x14 mask to 4 and pass; 3 passes only when allowExceedsCapabilities is true. Bits
        // above the low three never matter.
        int support = supportFlags & 7;
        return support == 4 || (allowExceedsCapabilities && support == 3);
    }
}
