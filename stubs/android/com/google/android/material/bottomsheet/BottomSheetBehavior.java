// Stand-in for Material Components (com.google.android.material:material): bottom sheet behaviour.
package com.google.android.material.bottomsheet;

import unnamed.SheetBackground;

/**
 * A bottom sheet's behaviour; materialShapeDrawable is the sheet's background, whose corners
 * follow the expansion.
 */
public class BottomSheetBehavior {
    /**
     * Private in Material, public here.
     */
    public SheetBackground materialShapeDrawable;
}
