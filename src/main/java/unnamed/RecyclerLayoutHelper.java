package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutHelper {
    public final RecyclerView recyclerView;

    public RecyclerLayoutHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final void scheduleLayout() {
        // Post the update on the next animation frame when possible, otherwise relayout
        if (RecyclerView.P0 && this.recyclerView.F && this.recyclerView.E) {
            this.recyclerView.postOnAnimation(this.recyclerView.u);
        } else {
            // Set before requestLayout so the flag is already in place for the layout that
            // follows.
            this.recyclerView.M = true;
            this.recyclerView.requestLayout();
        }
    }
}
