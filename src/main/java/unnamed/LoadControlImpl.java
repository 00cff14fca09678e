/*
 * Stores the buffer limits exactly as given, since the constructor validates nothing;
 * assertGreaterOrEqual is the static check for one pair of settings.
 */
package unnamed;

/**
 * Buffer sizes in milliseconds: how much to buffer before and while playing and how much to keep
 * behind the position.
 */
public final class LoadControlImpl {
    public final AllocatorImpl allocator;
    public final int minBufferMs;
    public final int maxBufferMs;
    public final int bufferForPlaybackMs;
    public final int bufferForPlaybackAfterRebufferMs;
    public final int backBufferDurationMs;
    public final boolean retainBackBufferFromKeyframe;

    public LoadControlImpl(AllocatorImpl allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs, int backBufferDurationMs, boolean retainBackBufferFromKeyframe) {
        this.allocator = allocator;
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
        this.backBufferDurationMs = backBufferDurationMs;
        this.retainBackBufferFromKeyframe = retainBackBufferFromKeyframe;
    }

    /** Throws IllegalArgumentException when value is below min, naming both settings. */
    public static void assertGreaterOrEqual(String name, int value, int min, String minName) {
        // Equal values pass: ("maxBufferMs", 2500, 2500, "minBufferMs") returns normally. A value
        // of 1000 against a min of 2500 throws with the message "maxBufferMs cannot be less than
        // minBufferMs". The message carries the setting names, not the numbers.
        if (value < min) {
            throw new IllegalArgumentException(name + " cannot be less than " + minName);
        }
    }
}
