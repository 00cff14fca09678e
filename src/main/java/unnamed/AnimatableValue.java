/*
 * Parsed animatable property that makes a new keyframe animation whenever asked.
 */
package unnamed;

/**
 * A parsed animatable property that builds a fresh animation of its keyframes.
 */
public interface AnimatableValue {
    /**
     * Each call returns a fresh animation, so several layers do not share progress.
     */
    KeyframeAnimation createAnimation();
}
