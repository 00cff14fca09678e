/*
 * Holds one keyframe's span and end values; the constructor makes a constant keyframe over
 * progress 0 to 1 by giving both ends the same value.
 */
package unnamed;

/**
 * One keyframe: the value at its start and end and the span of the animation's progress (0..1)
 * it covers, from startFrame to endFrame.
 */
public final class KeyframeValues {
    public Object startValue;
    public Object endValue;
    public float startFrame;
    public float endFrame = 1f;

    /** A keyframe that holds value over the whole progress. */
    public KeyframeValues(Object value) {
        this.startValue = value;
        this.endValue = value;
    }
}
