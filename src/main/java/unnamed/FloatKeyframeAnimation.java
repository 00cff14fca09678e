/*
 * getFloatValue unboxes the base class's current value as a float.
 */
package unnamed;

import java.util.List;

/**
 * Float keyframes. A discrete animation holds each keyframe's start value instead of blending.
 */
public final class FloatKeyframeAnimation extends KeyframeBase {
    public boolean discrete;

    public FloatKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    public final float getFloatValue() {
        return (Float) getValue();
    }

    @Override
    public final Object interpolateValue(KeyframeValues keyframeValues, float keyframeProgress) {
        Float start = (Float) keyframeValues.startValue;
        Float end = (Float) keyframeValues.endValue;
        // A value callback goes first: its non-null answer replaces interpolation, while null
        // falls through.
        if (valueCallback != null) {
            Object value = valueCallback.resolveValue(keyframeValues.startFrame, keyframeValues.endFrame, start, end, keyframeProgress, interpolatedProgress(), progress);
            if (value != null) {
                return value;
            }
        }
        // A keyframe with no end value also holds its start. For example, a discrete animation
        // with start 10 and end 20 returns 10 at any progress.
        return discrete || end == null ? start : LerpUtils.lerp(start, end, keyframeProgress);
    }
}
