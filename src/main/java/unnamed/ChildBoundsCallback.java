/*
 * The layout data a child bounds check needs: children by index and the content's edges, with
 * margins included.
 */
package unnamed;

import android.view.View;

/**
 * What a bounds check needs from a list's layout: its children, their edges with margins, and
 * where the list's content starts and ends.
 */
public interface ChildBoundsCallback {
    View getChildAt(int index);

    int getRightWithMargin(View view);

    int getLeftWithMargin(View view);

    /** Where the content starts (the start padding). */
    int getParentStart();

    /** Where the content ends (the width less the end padding). */
    int getParentEnd();
}
