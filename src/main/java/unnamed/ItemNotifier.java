/*
 * Forwards each list-diff update straight to the adapter's updater, keeping positions and counts
 * unchanged.
 */
package unnamed;

/**
 * Passes a diff's inserts, removes, moves and changes on to an adapter's observers.
 */
public final class ItemNotifier {
    public final ListAdapterBase adapter;

    public ItemNotifier(ListAdapterBase adapter) {
        this.adapter = adapter;
    }

    public final void onInserted(int position, int count) {
        adapter.updater.notifyItemRangeInserted(position, count);
    }

    public final void onRemoved(int position, int count) {
        adapter.updater.notifyItemRangeRemoved(position, count);
    }

    /**
     * Moves one item; from and to are single positions, not ranges.
     */
    public final void onMoved(int from, int to) {
        adapter.updater.notifyItemMoved(from, to);
    }

    public final void onChanged(int position, int count) {
        adapter.updater.notifyItemRangeChanged(position, count);
    }
}
