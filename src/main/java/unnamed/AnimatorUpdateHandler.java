/*
 * Serves as one animator update listener for four different targets, chosen by kind: the animated
 * value drives a bottom sheet background's interpolation, the alpha of two drawables, a drawable
 * redraw, or a text view's scale. On every frame, target is cast according to kind, so it must
 * match the kind given to the constructor or the cast throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Kinds 0, 1 and the default read the animated value as a Float, so those
                // animators must produce float values.
                float fraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) obj;
                SheetBackground background = bottomSheetBehavior.materialShapeDrawable;
                // The sheet may have no background drawable, and then the frame is skipped.
                if (background != null) {
                    background.setInterpolation(fraction);
                    return;
                }
                return;
            case 1:
                // The animated float is treated as a fraction scaled to 0..255; for example 0.5
                // gives (int) 127.5, which is 127.
                int alpha = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                FadingIndicator indicator = (FadingIndicator) obj;
                indicator.firstDrawable.setAlpha(alpha);
                indicator.secondDrawable.setAlpha(alpha);
                // Invalidating the host view makes it redraw with the new alpha on both drawables.
                indicator.hostView.invalidate();
                return;
            case 2:
                ((AnimatedDrawable) obj).invalidateSelf();
                return;
            // Every kind other than 0, 1 and 2 scales the text view, with the same value on X and
            // Y.
            default:
                float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                TextView textView = (TextView) obj;
                textView.setScaleX(scale);
                textView.setScaleY(scale);
                return;
        }
    }
}
