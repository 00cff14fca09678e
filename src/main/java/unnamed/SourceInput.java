/*
 * Wraps an Upstream reader and advances the absolute offset as bytes are read. length is fixed at
 * construction.
 */
package unnamed;

import java.io.IOException;

/**
 * Extractor input over an opened source; position is the absolute offset of the next byte.
 */
public final class SourceInput {
    public final Upstream source;
    public final long length;
    public long position;

    public SourceInput(Upstream source, long position, long length) {
        this.source = source;
        this.position = position;
        this.length = length;
    }

    public final int read(byte[] buffer, int offset, int count) throws IOException {
        int n = source.read(buffer, offset, count);
        // A result of zero or below leaves position unchanged. Example: position 100 plus a
        // 16-byte read gives 116.
        if (n > 0) {
            position += n;
        }
        return n;
    }
}
