/*
 * Holds the payload bytes exactly as passed; the array is not copied.
 */
package unnamed;

/**
 * A WebSocket frame's payload.
 */
public final class Frame {
    public final byte[] data;

    public Frame(byte[] data) {
        this.data = data;
    }
}
