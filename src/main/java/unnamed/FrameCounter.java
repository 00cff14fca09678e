/*
 * A plain mutable counter with no synchronization, starting at zero.
 */
package unnamed;

/**
 * Number of frames one layer has drawn.
 */
public final class FrameCounter {
    public int count;
}
