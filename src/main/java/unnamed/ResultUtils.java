/*
 * Two static helpers: one walks an OpenType font's table directory to slice out emoji metadata,
 * the other rethrows the cause stored in a failed resume result.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Reads results out of binary data.
 */
public final class ResultUtils {
    private static final int META_TAG = 0x6D657461; // "meta"
    private static final int EMOJI_TAG = 0x456D6A69; // "Emji"

    /**
     * The emoji metadata of an OpenType font: the data of the "Emji" map in its "meta" table.
     */
    public static ByteBuffer parseMetadata(ByteBuffer font) throws IOException {
        // The table count sits at byte 4 as an unsigned 16-bit value; 16-byte records follow the
        // 12-byte header, so table 2's record starts at byte 40.
        int tables = font.getShort(4) & 0xFFFF;
        for (int i = 0; i < tables; i++) {
            int record = 12 + 16 * i;
            if (font.getInt(record) != META_TAG) {
                continue;
            }
            int meta = font.getInt(record + 8);
            // The map count is at meta+12, and 12-byte map records start at meta+16, each holding
            // a tag, an offset from meta and a length.
            int maps = font.getInt(meta + 12);
            for (int j = 0; j < maps; j++) {
                int map = meta + 16 + 12 * j;
                if (font.getInt(map) == EMOJI_TAG) {
                    // Working on a duplicate leaves font's own position and limit untouched.
                    ByteBuffer data = font.duplicate();
                    data.position(meta + font.getInt(map + 4));
                    data.limit(data.position() + font.getInt(map + 8));
                    return data.slice();
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Throws the failure a resume result carries (a CompletedExceptionally); other results pass.
     */
    public static void throwOnFailure(Object result) {
        if (result instanceof CompletedExceptionally) {
            throw ErrorUtils.rethrow(((CompletedExceptionally) result).cause);
        }
    }
}
