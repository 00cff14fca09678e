/*
 * Base for popup menus shown as a list. Subclasses supply anchoring, offsets, input mode and menu
 * binding, while this class measures list width and turns list clicks into menu item actions. The
 * presenter callbacks here do nothing: initForMenu is empty, getId returns 0, and expand and
 * submenu requests return false.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopup implements MenuPresenter, MenuItemOwner, AdapterView.OnItemClickListener {
    public Rect epicenterBounds;

    // Width of the widest item view, capped at maxWidth.
    public static int measureContentWidth(ListAdapter listAdapter, Context context, int maxWidth) {
        View view = null;
        FrameLayout frameLayout = null;
        int widest = 0;
        // A view is reused only between consecutive items of the same view type, and a change of
        // type drops the recycled view.
        int currentViewType = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            int itemViewType = listAdapter.getItemViewType(i);
            if (itemViewType != currentViewType) {
                view = null;
                currentViewType = itemViewType;
            }
            // The parent is created once and only when there is at least one item, so an empty
            // adapter returns 0 without creating it.
            if (frameLayout == null) {
                frameLayout = new FrameLayout(context);
            }
            view = listAdapter.getView(i, view, frameLayout);
            // UNSPECIFIED in both directions lets each view report its natural width.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int measuredWidth = view.getMeasuredWidth();
            // Stops at the first item that reaches the cap. For example, with maxWidth 300 and
            // widths 120 then 310, the result is 300 and later items are not measured.
            if (measuredWidth >= maxWidth) {
                return maxWidth;
            }
            if (measuredWidth > widest) {
                widest = measuredWidth;
            }
        }
        return widest;
    }

    public abstract void setAnchorView(View view);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setHorizontalOffset(int offset);

    @Override
    public final void initForMenu(Context context, MenuModel menuBuilder) {
    }

    public abstract void setInputMethodMode(int mode);

    public abstract void setMenu(MenuModel menuBuilder);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setOverlapAnchor(boolean overlapAnchor);

    public abstract void setVerticalOffset(int offset);

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final boolean expandItemActionView(MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public final boolean onSubMenuSelected(MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        MenuAdapter menuAdapter;
        ListAdapter listAdapter = (ListAdapter) adapterView.getAdapter();
        // When the list has header or footer views, the menu adapter sits inside a wrapper. The
        // menu comes from the wrapped adapter, while the item is still looked up by position in
        // the outer one.
        if (listAdapter instanceof HeaderViewListAdapter) {
            menuAdapter = (MenuAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
        } else {
            menuAdapter = (MenuAdapter) listAdapter;
        }
        MenuModel menuBuilder = menuAdapter.menu;
        MenuItem menuItem = (MenuItem) listAdapter.getItem(position);
        int flags;
        // Cascading popups pass flag 4 to performItemAction, and all others pass 0.
        if (this instanceof CascadingMenuPopup) {
            flags = 4;
        } else {
            flags = 0;
        }
        menuBuilder.performItemAction(menuItem, this, flags);
    }
}
