/*
 * Subclasses supply the item count, holder creation and binding. The defaults give every item the
 * id -1 and view type 0, so there is a single view type and no usable ids unless overridden.
 * Changes reach the RecyclerView only through updater.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * Base of the app's list adapters: makes and binds the item holders a RecyclerView shows, and
 * tells it through updater when items change. The hooks do nothing unless overridden.
 */
public abstract class ListAdapterBase {
    public final AdapterUpdater updater = new AdapterUpdater();
    public boolean stableIds;

    public abstract int getItemCount();

    public abstract ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(ViewHolderBase holder, int position);

    public long getItemId(int position) {
        return -1L;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    /** The adapter was set on a RecyclerView. */
    public void onAttached() {
    }

    /** The adapter was taken off its RecyclerView. */
    public void onDetached() {
    }

    public void onViewAttachedToWindow(ViewHolderBase holder) {
    }

    public void onViewDetachedFromWindow(ViewHolderBase holder) {
    }

    /**
     * Passes no item range, so the updater learns only that something changed, not which items.
     */
    public final void notifyDataSetChanged() {
        updater.notifyChanged();
    }
}
