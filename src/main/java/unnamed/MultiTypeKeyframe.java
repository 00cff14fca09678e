/*
 * Interpolates animation keyframe values of three kinds, chosen by type: gradient colors, PointF,
 * or PointValue scale pairs. The constructor allocates one result object for the type, and every
 * interpolation writes into it and returns it. A returned value is therefore overwritten by the
 * next call, and callers must copy it to keep it. The point kinds first ask the inherited
 * valueCallback; a non-null answer is returned as is and the cache is left untouched.
 * interpolateComponents gives PointF keyframes separate x and y progress.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class MultiTypeKeyframe extends KeyframeBase {
    // 0: gradient colors, 1: PointF, 2: PointValue
    public final int type;
    // Reused result instance for the current type
    public final Object cachedValue;

    public MultiTypeKeyframe(int type, List keyframes) {
        super(keyframes);
        this.type = type;
        switch (type) {
            case 1:
                this.cachedValue = new PointF();
                return;
            case 2:
                this.cachedValue = new PointValue();
                return;
            default:
                // Size the cached gradient to the largest keyframe gradient
                int maxSize = 0;
                // Example: keyframes whose start gradients have 3 and 5 stops, plus one with a
                // null start, give maxSize 5.
                for (int index = 0; index < keyframes.size(); index++) {
                    GradientColors gradientColors = (GradientColors) ((KeyframeValues) keyframes.get(index)).startValue;
                    if (gradientColors != null) {
                        maxSize = Math.max(maxSize, gradientColors.colors.length);
                    }
                }
                // The arrays start zeroed and are filled on each call by copyFrom or the blending
                // loop.
                this.cachedValue = new GradientColors(new float[maxSize], new int[maxSize]);
                return;
        }
    }

    @Override
    public final Object interpolateValue(KeyframeValues keyframeValues, float keyframeProgress) {
        Object endObject;
        PointValue callbackValue;
        Object cached = this.cachedValue;
        switch (this.type) {
            case 0:
                GradientColors target = (GradientColors) cached;
                GradientColors start = (GradientColors) keyframeValues.startValue;
                GradientColors end = (GradientColors) keyframeValues.endValue;
                int[] targetColors = target.colors;
                float[] targetPositions = target.positions;
                // Equal endpoints, or progress clamped at or below 0 or at or above 1, copy an
                // endpoint directly and skip blending.
                if (start.equals(end)) {
                    target.copyFrom(start);
                    return target;
                } else if (keyframeProgress <= 0.0f) {
                    target.copyFrom(start);
                    return target;
                } else if (keyframeProgress >= 1.0f) {
                    target.copyFrom(end);
                    return target;
                } else {
                    int[] startColors = start.colors;
                    int[] endColors = end.colors;
                    // Start and end must have the same stop count. The cache may be longer than
                    // both, because it was sized to the largest keyframe gradient.
                    if (startColors.length != endColors.length) {
                        ErrorReports.reportError("Cannot interpolate between gradients. Lengths vary (", startColors.length, " vs ", endColors.length, ")");
                        return null;
                    }
                    for (int index = 0; index < startColors.length; index++) {
                        targetPositions[index] = LerpUtils.lerp(start.positions[index], end.positions[index], keyframeProgress);
                        targetColors[index] = ColorMath.blend(keyframeProgress, startColors[index], endColors[index]);
                    }
                    // Pad the remaining slots with the last stop
                    for (int index = startColors.length; index < targetPositions.length; index++) {
                        // Example: blending 3 stops into a cache of 5 copies stop 2 into slots 3
                        // and 4. The unused slots then repeat the final position and color instead
                        // of keeping values from an earlier, longer gradient.
                        targetPositions[index] = targetPositions[startColors.length - 1];
                        targetColors[index] = targetColors[startColors.length - 1];
                    }
                    return target;
                }
            case 1:
                // Plain interpolation uses the same progress for x and y.
                return interpolatePoint(keyframeValues, keyframeProgress, keyframeProgress, keyframeProgress);
            default:
                PointValue pointValue = (PointValue) cached;
                Object startObject = keyframeValues.startValue;
                // The assignment runs only when startValue is non-null, so endValue is read only
                // in that case.
                if (startObject == null || (endObject = keyframeValues.endValue) == null) {
                    ErrorThrowers.illegalState("Missing values for keyframe.");
                    return null;
                }
                PointValue startPoint = (PointValue) startObject;
                PointValue endPoint = (PointValue) endObject;
                ValueCallbackInfo valueCallbackInfo = this.valueCallback;
                // The callback receives both frame numbers, the endpoints, the keyframe progress,
                // the interpolated progress and the overall progress.
                if (valueCallbackInfo != null && (callbackValue = (PointValue) valueCallbackInfo.resolveValue(keyframeValues.startFrame, keyframeValues.endFrame, startPoint, endPoint, keyframeProgress, interpolatedProgress(), progress)) != null) {
                    return callbackValue;
                }
                float startX = startPoint.scaleX;
                float endX = endPoint.scaleX;
                // Both scale components are lerped with the same keyframeProgress and stored in
                // the cached PointValue.
                float x = LerpUtils.lerp(startX, endX, keyframeProgress);
                float startY = startPoint.scaleY;
                float endY = endPoint.scaleY;
                float y = LerpUtils.lerp(startY, endY, keyframeProgress);
                pointValue.scaleX = x;
                pointValue.scaleY = y;
                return pointValue;
        }
    }

    @Override
    public Object interpolateComponents(KeyframeValues keyframeValues, float progress, float xProgress, float yProgress) {
        switch (this.type) {
            case 1:
                return interpolatePoint(keyframeValues, progress, xProgress, yProgress);
            default:
                return super.interpolateComponents(keyframeValues, progress, xProgress, yProgress);
        }
    }

    public PointF interpolatePoint(KeyframeValues keyframeValues, float keyframeProgress, float xProgress, float yProgress) {
        // The shared cache is mutated in place. A PointF returned earlier changes on the next
        // call.
        PointF result = (PointF) this.cachedValue;
        PointF startValue = (PointF) keyframeValues.startValue;
        if (startValue == null || keyframeValues.endValue == null) {
            ErrorThrowers.illegalState("Missing values for keyframe.");
            return null;
        }
        PointF endValue = (PointF) keyframeValues.endValue;
        ValueCallbackInfo valueCallbackInfo = this.valueCallback;
        PointF callbackValue;
        if (valueCallbackInfo != null && (callbackValue = (PointF) valueCallbackInfo.resolveValue(keyframeValues.startFrame, keyframeValues.endFrame, startValue, endValue, keyframeProgress, interpolatedProgress(), this.progress)) != null) {
            return callbackValue;
        }
        float endX = endValue.x;
        float startX = startValue.x;
        // Example: start x 10, end x 30 and xProgress 0.25 give (30 - 10) * 0.25 + 10 = 15. y is
        // computed the same way from yProgress.
        float x = ((endX - startX) * xProgress) + startX;
        float endY = endValue.y;
        float startY = startValue.y;
        result.set(x, ((endY - startY) * yProgress) + startY);
        return result;
    }
}
