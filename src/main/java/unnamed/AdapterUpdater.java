/*
 * Keeps an adapter's change observers and runs every one of them for each kind of change
 * notification. Whatever the range or move, each notify method funnels into notifyChanged, so
 * observers always redraw everything.
 */
package unnamed;

import java.util.ArrayList;

/**
 * An adapter's change observers (its RecyclerView). The list redraws all its rows on any change,
 * so every notification reaches the observers the same way.
 */
public final class AdapterUpdater {
    public final ArrayList<Runnable> observers = new ArrayList<>();

    public final boolean hasObservers() {
        return !observers.isEmpty();
    }

    public final void notifyChanged() {
        // Iterates over a copy, so an observer that adds or removes observers while running causes
        // no ConcurrentModificationException and the change takes effect only on the next
        // notification.
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }

    /**
     * The position and count are ignored; the range methods below ignore theirs the same way.
     */
    public final void notifyItemRangeChanged(int position, int count) {
        notifyChanged();
    }

    public final void notifyItemRangeInserted(int position, int count) {
        notifyChanged();
    }

    public final void notifyItemRangeRemoved(int position, int count) {
        notifyChanged();
    }

    public final void notifyItemMoved(int from, int to) {
        notifyChanged();
    }
}
