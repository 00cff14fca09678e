/*
 * Base for drawables that animate by redrawing as a 0-to-1 animator advances.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

/**
 * A drawable redrawn on every frame of its animator, which runs from 0 to 1.
 */
public abstract class AnimatedDrawable extends Drawable {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public AnimatedDrawable() {
        // The update listener is added in the constructor, so every instance is wired before its
        // animator starts; starting the animator is left to the subclass or caller.
        animator.addUpdateListener(new AnimatorUpdateHandler(this, 2));
    }
}
