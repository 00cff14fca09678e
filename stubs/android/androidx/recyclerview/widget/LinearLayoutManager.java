// Stand-in for AndroidX RecyclerView (androidx.recyclerview:recyclerview): a one-column list layout.
package androidx.recyclerview.widget;

import android.content.Context;

import unnamed.ChildLayoutManager;

/**
 * Lays a RecyclerView's items out one below the other.
 */
public class LinearLayoutManager extends ChildLayoutManager {
    public LinearLayoutManager(Context context) {
        super(VERTICAL, 1);
    }
}
