/*
 * Holds an item's view, its view type and the position it shows; getLayoutPosition simply returns
 * position.
 */
package unnamed;

import android.view.View;

/**
 * One item view of a RecyclerView with its view type and the position it shows (-1 once removed).
 */
public class ViewHolderBase {
    public final View itemView;
    public int viewType;
    /**
     * Starts at -1 until a position is assigned.
     */
    public int position = -1;

    public ViewHolderBase(View itemView) {
        this.itemView = itemView;
    }

    public final int getLayoutPosition() {
        return position;
    }
}
