/*
 * Shows a MenuModel in an AdapterView and filters on every call: count, item and view each rebuild
 * the visible list. Positions therefore always index the items visible at that moment, not
 * menu.items.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a menu's visible items, one title row each.
 */
public final class MenuAdapter extends BaseAdapter {
    public final MenuModel menu;

    public MenuAdapter(MenuModel menu) {
        this.menu = menu;
    }

    private List<MenuItem> visibleItems() {
        ArrayList<MenuItem> visible = new ArrayList<>();
        for (MenuItem item : menu.items) {
            if (item.isVisible()) {
                visible.add(item);
            }
        }
        return visible;
    }

    @Override
    public final int getCount() {
        return visibleItems().size();
    }

    @Override
    public final MenuItem getItem(int position) {
        return visibleItems().get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions in the visible list, so they shift when an earlier item is hidden.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row only when it is a TextView; otherwise creates a new one.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        view.setText(getItem(position).getTitle());
        return view;
    }
}
