/*
 * get takes the oldest pooled buffer that is big enough, possibly much larger than asked, and
 * allocates only when none fits. put appends and then drops the oldest buffers until the total
 * fits. currentBytes tracks the pooled total under the object lock.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * Reuses byte buffers for reading images, keeping at most maxBytes of returned buffers (oldest
 * dropped first).
 */
public final class LruByteArrayPool {
    public final int maxBytes;
    public final ArrayDeque<byte[]> buffers = new ArrayDeque<>();
    public int currentBytes;

    public LruByteArrayPool(int maxBytes) {
        this.maxBytes = maxBytes;
    }

    /** A buffer of at least size bytes. */
    public final synchronized byte[] get(int size) {
        for (byte[] buffer : buffers) {
            if (buffer.length >= size) {
                // Returns right after removing, so the loop never continues over the changed
                // deque.
                buffers.remove(buffer);
                currentBytes -= buffer.length;
                return buffer;
            }
        }
        return new byte[size];
    }

    public final synchronized void put(byte[] buffer) {
        buffers.addLast(buffer);
        currentBytes += buffer.length;
        // Example with maxBytes 100 holding 40 and 30: putting 50 makes 120, so the 40 is dropped
        // and 80 remain. A single buffer over 100 ends up dropped as well.
        while (currentBytes > maxBytes) {
            currentBytes -= buffers.removeFirst().length;
        }
    }

    public final synchronized void clearMemory() {
        buffers.clear();
        currentBytes = 0;
    }
}
