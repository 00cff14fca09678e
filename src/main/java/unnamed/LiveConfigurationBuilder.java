/*
 * Each field starts at its unset marker; the LiveConfiguration constructor copies any assigned
 * value unchanged.
 */
package unnamed;

/**
 * Values for a LiveConfiguration; unset offsets and speeds leave the stream's own.
 */
public final class LiveConfigurationBuilder {
    public long targetOffsetMs = -9223372036854775807L;
    public long minOffsetMs = -9223372036854775807L;
    public long maxOffsetMs = -9223372036854775807L;
    public float minPlaybackSpeed = -Float.MAX_VALUE;
    public float maxPlaybackSpeed = -Float.MAX_VALUE;
}
