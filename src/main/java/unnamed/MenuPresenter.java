/*
 * Contract for a view bound to a MenuModel through initForMenu, which then handles expanding item
 * action views and opening submenus.
 */
package unnamed;

import android.content.Context;

/**
 * Shows a menu and takes part in its item actions.
 */
public interface MenuPresenter {
    void initForMenu(Context context, MenuModel menu);

    int getId();

    boolean expandItemActionView(MenuItemImpl item);

    boolean onSubMenuSelected(MenuItemImpl item);
}
