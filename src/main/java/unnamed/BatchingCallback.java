/*
 * Batches list-diff notifications by holding back the last insert, remove or change and merging
 * the next change into it when their ranges touch. A move, a change of a different kind or
 * dispatchLastEvent sends the held event to the notifier. The caller must call dispatchLastEvent
 * at the end, or the last event is never sent.
 */
package unnamed;

/**
 * Holds back the last insert, remove or change so neighbouring ones join into one event (the
 * differ joins inserts and removes itself); a move or dispatchLastEvent sends it on.
 * lastEventType: 0 none, 1 insert, 2 remove, 3 change.
 */
public final class BatchingCallback {
    public final ItemNotifier notifier;
    public int lastEventType;
    /**
     * -1 marks that no event has been held yet; both values are meaningful only while
     * lastEventType is nonzero.
     */
    public int lastEventPosition = -1;
    public int lastEventCount = -1;

    public BatchingCallback(ItemNotifier notifier) {
        this.notifier = notifier;
    }

    public final void dispatchLastEvent() {
        if (lastEventType == 1) {
            notifier.onInserted(lastEventPosition, lastEventCount);
        } else if (lastEventType == 2) {
            notifier.onRemoved(lastEventPosition, lastEventCount);
        } else if (lastEventType == 3) {
            notifier.onChanged(lastEventPosition, lastEventCount);
        }
        // The reset makes a second call send nothing.
        lastEventType = 0;
    }

    public final void onMoved(int from, int to) {
        // The held event goes first so the notifier sees events in their original order.
        dispatchLastEvent();
        notifier.onMoved(from, to);
    }

    /** Joins a change that touches or overlaps the held one. */
    public final void onChanged(int position, int count) {
        // Example: held change at position 5, count 3 (5..8); a new change at 8, count 2 touches
        // it, so end = max(8, 10) = 10, position 5, count 5.
        if (lastEventType == 3 && position <= lastEventPosition + lastEventCount && position + count >= lastEventPosition) {
            int end = Math.max(lastEventPosition + lastEventCount, position + count);
            lastEventPosition = Math.min(position, lastEventPosition);
            lastEventCount = end - lastEventPosition;
            return;
        }
        // Changes that neither touch nor overlap the held one, or another held kind, send the held
        // event first.
        dispatchLastEvent();
        lastEventType = 3;
        lastEventPosition = position;
        lastEventCount = count;
    }
}
