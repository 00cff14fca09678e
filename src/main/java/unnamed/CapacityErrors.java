/*
 * Throws IllegalArgumentException when a write does not fit.
 */
package unnamed;

/**
 * Fails a write that does not fit a segment.
 */
public final class CapacityErrors {

    public static void fail() {
        throw new IllegalArgumentException("not enough capacity");
    }
}
