/*
 * Plain holder pairing two navigation views with the object that keeps them in step.
 */
package unnamed;

import android.view.View;

/**
 * Two navigation views kept in step and the NavigationUpdater (callback) that does it.
 */
public final class NavigationBinding {
    public Object callback;
    public View primaryView;
    public View secondaryView;
}
