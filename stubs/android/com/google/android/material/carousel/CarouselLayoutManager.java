// Stand-in for Material Components (com.google.android.material:material): the carousel layout.
package com.google.android.material.carousel;

import unnamed.ChildLayoutManager;

/**
 * Lays a RecyclerView's items out side by side in one scrolling row.
 */
public class CarouselLayoutManager extends ChildLayoutManager {
    public CarouselLayoutManager() {
        super(HORIZONTAL, 1);
    }

    /** Lays the row out again, e.g. after the items' sizes changed. */
    public final void refreshKeylineState() {
        // Only requests layout; no keylines are recalculated here.
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }
}
