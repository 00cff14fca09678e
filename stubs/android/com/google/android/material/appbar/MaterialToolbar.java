// Stand-in for Material Components (com.google.android.material:material): the app bar toolbar.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Toolbar;

/**
 * A Toolbar whose navigation icon can be tinted.
 */
public class MaterialToolbar extends Toolbar {
    public MaterialToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the current icon is tinted; Material also tints icons set later.
     */
    public void setNavigationIconTint(int color) {
        Drawable icon = getNavigationIcon();
        if (icon != null) {
            icon.mutate().setTint(color);
        }
    }
}
