/*
 * Toggles a layer's visibility from its in/out animation value and redraws the layer only when
 * that visibility actually flips.
 */
package unnamed;

/**
 * Shows a layer only while its in/out animation is exactly 1, redrawing when that changes.
 */
public final class AnimationListener implements ContentModel {
    public final BaseLayer layer;

    public AnimationListener(BaseLayer layer) {
        this.layer = layer;
    }

    @Override
    public final void invalidate() {
        // The comparison is exact, so any value below 1, such as 0.999, hides the layer.
        boolean visible = layer.visibilityAnimation.getFloatValue() == 1f;
        if (visible != layer.visible) {
            layer.visible = visible;
            // Redraws only on a change, so repeated frames at the same value cause no extra
            // invalidation.
            layer.invalidate();
        }
    }
}
