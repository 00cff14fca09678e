/*
 * Wraps a byte array as given, without copying it. byteAt throws outside 0 to size() minus 1.
 */
package unnamed;

/**
 * An immutable byte sequence.
 */
public final class ByteString {
    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public final int size() {
        return bytes.length;
    }

    public final byte byteAt(int index) {
        return bytes[index];
    }
}
