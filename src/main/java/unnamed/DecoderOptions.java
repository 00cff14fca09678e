/*
 * Holds option key names. DECODE_FORMAT names the bitmap decode-format option.
 */
package unnamed;

/**
 * Option keys read by the still-image decoder.
 */
public final class DecoderOptions {
    public static final String DECODE_FORMAT = "bitmap.decode_format";
}
