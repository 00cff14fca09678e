/*
 * Interface through which a MenuModel reports item changes and item choices back to its owner.
 */
package unnamed;

import android.view.MenuItem;

/**
 * Hears about a menu: its items changed, or one was chosen (true when handled).
 */
public interface MenuCallback {
    void onMenuChanged(MenuModel menu);

    boolean onNavigationItemSelected(MenuModel menu, MenuItem item);
}
