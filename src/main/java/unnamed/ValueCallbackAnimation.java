/*
 * A keyframe animation with one fixed value: getValue returns that value as is, or asks the
 * inherited valueCallback, giving the value as both start and end.
 */
package unnamed;

/**
 * Animation of an unanimated property: the value callback gives its value at each progress,
 * value stands for both keyframe ends.
 */
public final class ValueCallbackAnimation extends KeyframeAnimation {
    public final Object value;

    public ValueCallbackAnimation(ValueCallbackInfo callback, Object value) {
        this.valueCallback = callback;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        ValueCallbackInfo callback = valueCallback;
        // Frames are passed as 0 and the current progress fills all three progress arguments; the
        // callback's result is returned unchanged.
        return callback == null ? value : callback.resolveValue(0f, 0f, value, value, progress, progress, progress);
    }
}
