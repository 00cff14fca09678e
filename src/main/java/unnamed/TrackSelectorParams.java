/*
 * Mutable parameter holder whose one flag, forceLowestBitrate, is false until set.
 */
package unnamed;

/**
 * Track selection parameters; forceLowestBitrate makes the selector prefer the lowest bitrate.
 * The int constructor's argument is not stored.
 */
public final class TrackSelectorParams {
    public boolean forceLowestBitrate;

    public TrackSelectorParams(int kind) {
    }
}
