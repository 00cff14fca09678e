/*
 * A Runnable bound to one view that, when run, restores alpha 1, zero vertical translation and
 * scale 1 on both axes, undoing whatever the entrance animation left.
 */
package unnamed;

import android.view.View;

/**
 * Run when a view's entrance animation ends: leaves it exactly at rest (opaque, in place, unscaled).
 */
public final class ViewEndAction implements Runnable {
    public final View view;

    public ViewEndAction(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setAlpha(1.0f);
        view.setTranslationY(0.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
    }
}
