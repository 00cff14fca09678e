/*
 * A plain holder: the animator callback reads all three fields, so the two drawables and their
 * host view are fixed together at construction and cannot be swapped later.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Two drawables that fade in and out together on a host view (AnimatorUpdateHandler kind 1).
 */
public final class FadingIndicator {
    public final View hostView;
    public final Drawable firstDrawable;
    public final Drawable secondDrawable;

    public FadingIndicator(View hostView, Drawable firstDrawable, Drawable secondDrawable) {
        this.hostView = hostView;
        this.firstDrawable = firstDrawable;
        this.secondDrawable = secondDrawable;
    }
}
