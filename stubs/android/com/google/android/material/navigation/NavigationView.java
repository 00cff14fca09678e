// Stand-in for Material Components (com.google.android.material:material): the drawer menu.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.zaltatix.mobile.devcode.R;

/**
 * A drawer's menu: the app:headerLayout view, then one row per item of the app:menu resource;
 * a tap on a row goes to the item listener.
 */
public class NavigationView extends LinearLayout {
    public OnNavigationItemSelectedListener listener;

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (getBackground() == null) {
            // Without a background this stub paints a fixed dark colour, where Material takes the
            // surface colour from the theme.
            setBackgroundColor(0xFF1E293B);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationMenu);
        int header = a.getResourceId(R.styleable.NavigationMenu_headerLayout, 0);
        int menuRes = a.getResourceId(R.styleable.NavigationMenu_menu, 0);
        a.recycle();
        if (header != 0) {
            LayoutInflater.from(context).inflate(header, this, true);
        }
        inflateMenu(this, menuRes, false);
    }

    /** Inflates menuRes (if any) and adds a row per item to parent: icon on top or at the start. */
    public static Menu inflateMenu(LinearLayout parent, int menuRes, boolean iconOnTop) {
        PopupMenu popup = new PopupMenu(parent.getContext(), parent);
        if (menuRes != 0) {
            popup.inflate(menuRes);
        }
        Menu menu = popup.getMenu();
        int padding = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView row = new TextView(parent.getContext());
            row.setText(item.getTitle());
            row.setTextColor(0xFFF1F5F9);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setCompoundDrawablePadding(padding);
            row.setGravity(iconOnTop ? android.view.Gravity.CENTER : android.view.Gravity.CENTER_VERTICAL);
            row.setCompoundDrawablesWithIntrinsicBounds(iconOnTop ? null : item.getIcon(), iconOnTop ? item.getIcon() : null, null, null);
            row.setTag(item);
            parent.addView(row, iconOnTop ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1) : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
        // Click handlers are bound only to rows present now, so rows added after this call never
        // reach the listener.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getTag() instanceof MenuItem) {
                child.setOnClickListener(v -> {
                    if (this.listener != null) {
                        // The listener's return value is ignored here; Material's NavigationView
                        // shows the item as selected when it returns true.
                        this.listener.onNavigationItemSelected((MenuItem) v.getTag());
                    }
                });
            }
        }
    }
}
