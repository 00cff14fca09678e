/*
 * Holds an immutable copy of a builder's five values, taken field by field at construction.
 */
package unnamed;

/**
 * How far behind the live edge a live stream plays, and the speed range that holds that offset.
 */
public final class LiveConfiguration {
    public final long targetOffsetMs;
    public final long minOffsetMs;
    public final long maxOffsetMs;
    public final float minPlaybackSpeed;
    public final float maxPlaybackSpeed;

    public LiveConfiguration(LiveConfigurationBuilder builder) {
        this.targetOffsetMs = builder.targetOffsetMs;
        this.minOffsetMs = builder.minOffsetMs;
        this.maxOffsetMs = builder.maxOffsetMs;
        this.minPlaybackSpeed = builder.minPlaybackSpeed;
        this.maxPlaybackSpeed = builder.maxPlaybackSpeed;
    }

    /**
     * Returns a fresh builder preloaded with these values, so a caller can change one setting and
     * build a new configuration while this one stays as it is. For example, reassigning only
     * targetOffsetMs carries the other four values over unchanged.
     */
    public final LiveConfigurationBuilder buildUpon() {
        LiveConfigurationBuilder builder = new LiveConfigurationBuilder();
        builder.targetOffsetMs = targetOffsetMs;
        builder.minOffsetMs = minOffsetMs;
        builder.maxOffsetMs = maxOffsetMs;
        builder.minPlaybackSpeed = minPlaybackSpeed;
        builder.maxPlaybackSpeed = maxPlaybackSpeed;
        return builder;
    }
}
