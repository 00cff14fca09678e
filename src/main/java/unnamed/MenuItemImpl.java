package unnamed;

import android.view.MenuItem;

/**
 * A menu item that menu presenters can expand or open as a submenu.
 */
public abstract class MenuItemImpl implements MenuItem {
}
