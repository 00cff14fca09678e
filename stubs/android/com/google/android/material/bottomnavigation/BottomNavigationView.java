// Stand-in for Material Components (com.google.android.material:material): the bottom tab bar.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.navigation.NavigationView;
import com.zaltatix.mobile.devcode.R;

import unnamed.CallbackAdapter;
import unnamed.MenuModel;
import unnamed.NavigationSelectedListener;

/**
 * A row of tabs from the app:menu resource. A tap or setSelectedItemId goes through the menu
 * callback (which tells the selection listener); the tab is then shown selected unless the
 * callback consumed it. The first tab starts selected.
 */
public class BottomNavigationView extends LinearLayout {
    public NavigationSelectedListener selectedListener;
    public final MenuModel menuModel = new MenuModel();
    public final Menu menu;
    public int selectedItemId;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menuModel.callback = new CallbackAdapter(this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationMenu);
        menu = NavigationView.inflateMenu(this, a.getResourceId(R.styleable.NavigationMenu_menu, 0), true);
        a.recycle();
        // Any number of items is accepted here; Material's BottomNavigationView throws when the
        // menu has more than five.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            menuModel.items.add(item);
            getChildAt(i).setOnClickListener(v -> setSelectedItemId(item.getItemId()));
        }
        if (menu.size() > 0) {
            showSelected(menu.getItem(0).getItemId());
        }
    }

    public void setOnItemSelectedListener(NavigationSelectedListener listener) {
        selectedListener = listener;
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }

    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null && !menuModel.performItemAction(item, null, 0)) {
            showSelected(itemId);
        }
    }

    /** Marks the tab of itemId selected (fully opaque), the others not. */
    public void showSelected(int itemId) {
        selectedItemId = itemId;
        for (int i = 0; i < menu.size(); i++) {
            boolean selected = menu.getItem(i).getItemId() == itemId;
            menu.getItem(i).setCheckable(true).setChecked(selected);
            View tab = getChildAt(i);
            tab.setSelected(selected);
            // Unselected tabs are only dimmed to 60% opacity here, where Material recolours icon
            // and label through its tint lists.
            tab.setAlpha(selected ? 1f : 0.6f);
        }
    }
}
