/*
 * Holds an item's layout params: margins from the base class, an insets Rect that starts empty and
 * is filled in place, and the item's holder, which is null until set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Layout params of a RecyclerView item: margins, decoration insets and the item's holder.
 */
public final class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect insets = new Rect();
    public ViewHolderBase holder;

    public ChildLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
