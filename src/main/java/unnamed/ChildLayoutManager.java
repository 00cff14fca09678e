/*
 * Measures and places children in lines; arrange must run with place false before place true,
 * because placing uses the measured sizes from the first pass. Cells across are the cross size
 * divided by spanCount, rounded down. Along the scroll axis each line is as tall, or as wide, as
 * its biggest child plus margins.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays a RecyclerView's item views out in lines along its scroll direction, spanCount cells per
 * line: a list (1) or a grid. Cells across a vertical list share the width between the paddings.
 */
public class ChildLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public final int orientation;
    public final int spanCount;
    public RecyclerView recyclerView;
    /** The width of the list. */
    public int extent;

    public ChildLayoutManager(int orientation, int spanCount) {
        this.orientation = orientation;
        // A spanCount of 0 or less becomes 1, which keeps the division below from failing.
        this.spanCount = Math.max(1, spanCount);
    }

    public final View childAt(int index) {
        return recyclerView.getChildAt(index);
    }

    public final int getStartOffset() {
        return recyclerView.getPaddingLeft();
    }

    public final int getEndOffset() {
        return recyclerView.getPaddingRight();
    }

    /**
     * Measures the children (place false) or lays them out in the given size; returns the content
     * width and height, paddings included.
     */
    public final int[] arrange(int width, int height, boolean place) {
        boolean vertical = orientation == VERTICAL;
        extent = width;
        int top = recyclerView.getPaddingTop();
        // Vertical example: width 300 with 10 padding each side gives cross 280, and with
        // spanCount 2 each cell is 140.
        int cross = vertical ? width - getStartOffset() - getEndOffset() : height - top - recyclerView.getPaddingBottom();
        int cell = Math.max(0, cross) / spanCount;
        // With no room, spec 0 is UNSPECIFIED, so children take their own size.
        int cellSpec = cell > 0 ? View.MeasureSpec.makeMeasureSpec(cell, View.MeasureSpec.EXACTLY) : 0;
        int along = vertical ? top : getStartOffset();
        int line = 0;
        int crossSize = 0;
        int count = recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = childAt(i);
            ChildLayoutParams params = (ChildLayoutParams) child.getLayoutParams();
            int marginsX = params.leftMargin + params.rightMargin;
            int marginsY = params.topMargin + params.bottomMargin;
            // Children fill lines in index order: index 3 of 2 spans is slot 1 of the second line.
            int slot = i % spanCount;
            if (!place) {
                // Along the scroll axis spec 0 is UNSPECIFIED, so a child's length is never
                // bounded.
                child.measure(ViewGroup.getChildMeasureSpec(vertical ? cellSpec : 0, marginsX, params.width),
                        ViewGroup.getChildMeasureSpec(vertical ? 0 : cellSpec, marginsY, params.height));
            } else {
                // In the example, slot 1 starts at x = 10 + 140 = 150, plus the left margin.
                int x = (vertical ? getStartOffset() + slot * cell : along) + params.leftMargin;
                int y = (vertical ? along : top + slot * cell) + params.topMargin;
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
            int childWidth = child.getMeasuredWidth() + marginsX;
            int childHeight = child.getMeasuredHeight() + marginsY;
            line = Math.max(line, vertical ? childHeight : childWidth);
            // The cross size is the widest child times spanCount, not the sum of the actual cells.
            crossSize = Math.max(crossSize, (vertical ? childWidth : childHeight) * spanCount);
            // A line ends at its last slot or at the last child, so a short final line still adds
            // its size.
            if (slot == spanCount - 1 || i == count - 1) {
                along += line;
                line = 0;
            }
        }
        int paddingsX = getStartOffset() + getEndOffset();
        int paddingsY = top + recyclerView.getPaddingBottom();
        // along already holds the start padding, so only the end padding is added on that axis.
        return vertical ? new int[]{crossSize + paddingsX, along + recyclerView.getPaddingBottom()}
                : new int[]{along + getEndOffset(), crossSize + paddingsY};
    }
}
