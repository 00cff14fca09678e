/*
 * Big-endian reader over a byte array: each read takes bytes starting at position and moves it
 * past them, and the wider reads are built from the narrower ones.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Reads big-endian values from data[position, limit), advancing position.
 */
public final class ParsableBytes {
    public final byte[] data;
    public final int limit;
    public int position;

    public ParsableBytes(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public final int bytesLeft() {
        return limit - position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void skipBytes(int count) {
        position += count;
    }

    public final void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public final int readUnsignedByte() {
        // Masking removes sign extension: byte 0xF0 reads as 240, not -16.
        return data[position++] & 0xFF;
    }

    public final int readUnsignedShort() {
        // The left operand runs first, so the first byte is the high one: 0x12, 0x34 gives 0x1234
        // (4660).
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public final int readUnsignedInt24() {
        // Example: 0x01, 0x02, 0x03 gives 0x010203.
        return readUnsignedShort() << 8 | readUnsignedByte();
    }

    public final int readInt() {
        // Four 0xFF bytes give -1, because the high half shifted by 16 fills the sign bit.
        return readUnsignedShort() << 16 | readUnsignedShort();
    }

    public final long readLong() {
        // The low int is masked so its sign bit does not spread into the high half; high 1 and low
        // -1 give 0x1FFFFFFFF.
        return (long) readInt() << 32 | (readInt() & 0xFFFFFFFFL);
    }

    /** Throws IllegalStateException when the top bit is set (the value does not fit an int). */
    public final int readUnsignedIntToInt() {
        int value = readInt();
        // Example: the bytes 0x80, 0, 0, 0 read as a negative int and throw.
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }

    /** Reads length bytes as UTF-8. */
    public final String readString(int length) {
        // length counts bytes, not characters, and position moves by that byte count.
        String text = new String(data, position, length, StandardCharsets.UTF_8);
        position += length;
        return text;
    }
}
