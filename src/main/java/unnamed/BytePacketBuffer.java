/*
 * Keeps every byte that is written in one growing stream, and tracks reads with an index that only
 * moves forward. Nothing is discarded, so each read copies the whole written content.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Bytes written at the end and read from the front, big-endian.
 */
public final class BytePacketBuffer {
    public final ByteArrayOutputStream written = new ByteArrayOutputStream();
    public int readPosition;

    public final void writeBytes(byte[] bytes, int length) {
        written.write(bytes, 0, length);
    }

    public final short readShort() {
        // Wrapping checks the bounds, so with fewer than two unread bytes it throws before
        // readPosition moves. The two bytes are read high byte first, so 0x01 0x02 gives 258.
        short value = ByteBuffer.wrap(written.toByteArray(), readPosition, 2).getShort();
        readPosition += 2;
        return value;
    }

    /** Everything not yet read; afterwards the buffer is empty. */
    public final byte[] readRemaining() {
        byte[] all = written.toByteArray();
        byte[] rest = Arrays.copyOfRange(all, readPosition, all.length);
        // Bytes written later become readable from here on.
        readPosition = all.length;
        return rest;
    }
}
