/*
 * One method lets a callback replace an animated value, given the keyframe frames, both end values
 * and three progress figures.
 */
package unnamed;

/**
 * Supplies an animated value in place of the interpolated one; null keeps the interpolated value.
 */
public interface ValueCallbackInfo {
    Object resolveValue(float startFrame, float endFrame, Object startValue, Object endValue, float linearProgress, float interpolatedProgress, float overallProgress);
}
