/*
 * Drives two float animations with one progress value and combines them into a single PointF. Each
 * axis can be overridden on its own by a value callback. An axis with no callback, or whose
 * callback returns null, keeps its animated value.
 */
package unnamed;

import android.graphics.PointF;

/**
 * Position animated as separate x and y values; xCallback and yCallback each replace one axis.
 */
public final class SplitPositionAnimation extends KeyframeAnimation {
    public final FloatKeyframeAnimation xAnimation;
    public final FloatKeyframeAnimation yAnimation;
    /**
     * One PointF is reused by every getValue call, so a caller that holds it sees it change on the
     * next call.
     */
    public final PointF point = new PointF();
    public ValueCallbackInfo xCallback;
    public ValueCallbackInfo yCallback;

    public SplitPositionAnimation(FloatKeyframeAnimation xAnimation, FloatKeyframeAnimation yAnimation) {
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
    }

    @Override
    public final void setProgress(float progress) {
        // Both axes get the same progress before the base class does, so x and y stay in step.
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        super.setProgress(progress);
    }

    @Override
    public final Object getValue() {
        point.set(axisValue(xAnimation, xCallback), axisValue(yAnimation, yCallback));
        return point;
    }

    private float axisValue(FloatKeyframeAnimation animation, ValueCallbackInfo callback) {
        float value = animation.getFloatValue();
        KeyframeValues keyframe = animation.currentKeyframe();
        // The callback gets the current keyframe's frame range, the animated value as both start
        // and end, the axis's interpolated progress twice, and the overall progress from the base
        // class.
        Object result = callback == null ? null : callback.resolveValue(keyframe.startFrame, keyframe.endFrame, value, value, animation.interpolatedProgress(), animation.interpolatedProgress(), progress);
        // A non-null result must be a Float, or the cast throws.
        return result == null ? value : (Float) result;
    }
}
