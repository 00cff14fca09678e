// Stand-in for Material Components (com.google.android.material:material): a button.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A plain Button.
 */
public class MaterialButton extends Button {
    /**
     * Material's app attributes take no effect.
     */
    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
