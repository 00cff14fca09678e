// Stand-in for AndroidX RecyclerView (androidx.recyclerview:recyclerview): a grid layout.
package androidx.recyclerview.widget;

import android.content.Context;

import unnamed.ChildLayoutManager;

/**
 * Lays a RecyclerView's items out in rows of spanCount equal columns.
 */
public class GridLayoutManager extends ChildLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(VERTICAL, spanCount);
    }
}
