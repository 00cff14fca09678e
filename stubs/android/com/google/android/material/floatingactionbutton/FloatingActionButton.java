// Stand-in for Material Components (com.google.android.material:material): a floating action button.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * A plain ImageButton.
 */
public class FloatingActionButton extends ImageButton {
    /**
     * app:fabSize and app:backgroundTint have no effect here.
     */
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
