/*
 * Decodes percent escapes by collecting consecutive escaped bytes and turning each group into
 * UTF-8 text, so multi-byte characters survive.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Percent-encoding of URL parts.
 */
public final class UrlEncoding {

    /** Example: "a%20b%C3%A9" gives "a bé"; a '%' without two hex digits stays as it is. */
    public static String decode(String encoded) {
        StringBuilder sb = new StringBuilder();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int length = encoded.length();
        for (int i = 0; i < length; i++) {
            char c = encoded.charAt(i);
            // The '%' needs two following chars, both hex digits; "%41%" gives "A%" because the
            // last '%' has none.
            if (c == '%' && i + 2 < length && Character.digit(encoded.charAt(i + 1), 16) >= 0 && Character.digit(encoded.charAt(i + 2), 16) >= 0) {
                bytes.write(Integer.parseInt(encoded.substring(i + 1, i + 3), 16));
                i += 2;
                continue;
            }
            // Pending bytes are flushed before each literal char, and malformed UTF-8 bytes become
            // replacement characters. '+' is kept, not turned into a space.
            sb.append(bytes.toString(StandardCharsets.UTF_8)).append(c);
            bytes.reset();
        }
        // Flushes bytes from escapes that end the string.
        return sb.append(bytes.toString(StandardCharsets.UTF_8)).toString();
    }
}
