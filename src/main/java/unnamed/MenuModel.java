/*
 * Holds a menu's items and forwards the choice of an item to the assigned callback, when one is
 * set.
 */
package unnamed;

import android.view.MenuItem;
import java.util.ArrayList;

/**
 * A menu's items; choosing one goes to its callback.
 */
public final class MenuModel {
    public final ArrayList<MenuItem> items = new ArrayList<>();
    public MenuCallback callback;

    /** True when the callback handled the enabled item; presenter and flags say where it came from. */
    public final boolean performItemAction(MenuItem item, MenuPresenter presenter, int flags) {
        // Short-circuits in order: a null item, a disabled item or a missing callback gives false
        // without calling anything; presenter and flags are never read.
        return item != null && item.isEnabled() && callback != null && callback.onNavigationItemSelected(this, item);
    }
}
