/*
 * Picks the keyframe that holds the current progress and turns its span into a 0..1 fraction,
 * which the subclass interpolates into a value.
 */
package unnamed;

import java.util.List;

/**
 * Animation over a list of KeyframeValues ordered by progress: the keyframe holding the current
 * progress is interpolated by the subclass. Before the first keyframe the first one applies, after
 * the last the last one.
 */
public abstract class KeyframeBase extends KeyframeAnimation {
    public final List keyframes;

    public KeyframeBase(List keyframes) {
        this.keyframes = keyframes;
    }

    public final KeyframeValues currentKeyframe() {
        KeyframeValues keyframe = null;
        for (Object item : keyframes) {
            keyframe = (KeyframeValues) item;
            // Picks the first keyframe whose end lies beyond the progress. A progress equal to an
            // end falls into the next keyframe: with [0..0.5, 0.5..1] at 0.5 the second is chosen.
            // If none qualifies, the last one stays selected.
            if (progress < keyframe.endFrame) {
                break;
            }
        }
        return keyframe;
    }

    /**
     * Progress within the current keyframe, clamped to 0..1; keyframes here ease linearly. Example:
     * a keyframe from 0.2 to 0.6 at progress 0.3 gives 0.25.
     */
    public final float interpolatedProgress() {
        KeyframeValues keyframe = currentKeyframe();
        float span = keyframe.endFrame - keyframe.startFrame;
        // A zero or negative span yields 0, which avoids dividing by zero for a keyframe that has
        // no length.
        return span <= 0f ? 0f : Math.max(0f, Math.min(1f, (progress - keyframe.startFrame) / span));
    }

    @Override
    public Object getValue() {
        return interpolateValue(currentKeyframe(), interpolatedProgress());
    }

    public abstract Object interpolateValue(KeyframeValues keyframeValues, float keyframeProgress);

    /** Per-axis progress, supported only by point animations. */
    public Object interpolateComponents(KeyframeValues keyframeValues, float progress, float xProgress, float yProgress) {
        // The default rejects split axes; subclasses that support them override this.
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }
}
