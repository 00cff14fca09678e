/*
 * Schedules a RecyclerView child update after adapter changes. If posting on animation is enabled
 * and the view has fixed size and is attached, it posts the update runnable; otherwise it flags an
 * adapter update during measure and requests a full layout.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutHelper {
    public final RecyclerView recyclerView;

    public RecyclerLayoutHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final void scheduleLayout() {
        // Post the update on the next animation frame when possible, otherwise relayout
        if (RecyclerView.POST_UPDATES_ON_ANIMATION && this.recyclerView.hasFixedSize && this.recyclerView.isAttached) {
            this.recyclerView.postOnAnimation(this.recyclerView.updateChildViewsRunnable);
        } else {
            this.recyclerView.adapterUpdateDuringMeasure = true;
            this.recyclerView.requestLayout();
        }
    }
}
