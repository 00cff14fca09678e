/*
 * Immutable settings for adaptive video track selection: a bandwidth share and three buffer
 * durations in milliseconds. Nothing here checks or uses the values; they are read by whichever
 * selector is built from them.
 */
package unnamed;

/**
 * Adaptive video selection settings: the share of the estimated bandwidth a variant may use, and
 * the buffered durations that allow switching up, force switching down and are kept on a switch.
 */
public final class AdaptiveFactory {
    /**
     * A fraction of the estimate; for example 0.75 of a 4,000,000 bps estimate leaves 3,000,000
     * bps for a variant.
     */
    public final float bandwidthFraction;
    public final int minDurationForQualityIncreaseMs;
    public final int maxDurationForQualityDecreaseMs;
    public final int minDurationToRetainAfterDiscardMs;

    /**
     * The arguments are stored unchecked, so the caller keeps the fraction in range and the
     * durations non-negative.
     */
    public AdaptiveFactory(float bandwidthFraction, int minDurationForQualityIncreaseMs, int maxDurationForQualityDecreaseMs, int minDurationToRetainAfterDiscardMs) {
        this.bandwidthFraction = bandwidthFraction;
        this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
        this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
        this.minDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs;
    }
}
