/*
 * A byte array allocated once at the given capacity and never replaced.
 */
package unnamed;

/**
 * A byte buffer of a fixed capacity.
 */
public final class SizedBuffer {
    public final byte[] data;

    public SizedBuffer(int capacity) {
        this.data = new byte[capacity];
    }
}
