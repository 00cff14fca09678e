/*
 * Holds one CountingState, created with the composition and never replaced.
 */
package unnamed;

/**
 * Data shared by all layers of one animation; here the per-layer frame counts.
 */
public final class LottieComposition {
    public final CountingState countingState = new CountingState();
}
