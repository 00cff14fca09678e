/*
 * Single-method contract called with both NavigationView instances whenever the second must follow
 * the first.
 */
package unnamed;

import com.google.android.material.navigation.NavigationView;

/**
 * Brings a second navigation menu in line with the first (animate: with a transition).
 */
public interface NavigationUpdater {
    void update(NavigationView primary, NavigationView secondary, boolean animate);
}
