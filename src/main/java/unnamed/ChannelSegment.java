/*
 * Holds one fixed-size block of a channel's slots in a single atomic array, pairing each slot's
 * element with a state cell. State changes go through casState, which retries a failed
 * compare-and-set only while the cell still holds the expected value. On cancellation,
 * onCancellation maps the index to a slot and a side, moves a waiting state to that side's done
 * marker, clears the element and reports the slot to the channel.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends Segment {
    public final ChannelImpl channel;
    // Two cells per slot: the element at 2 * index, its state at 2 * index + 1
    public final AtomicReferenceArray data;

    public ChannelSegment(long id, ChannelSegment previous, ChannelImpl channel, int pointers) {
        super(id, previous, pointers);
        this.channel = channel;
        this.data = new AtomicReferenceArray(SegmentConstants.SEGMENT_SIZE * 2);
    }

    /**
     * Returns false only once the state cell no longer holds expected; a failed set that still
     * reads expected loops and tries again.
     */
    public final boolean casState(int index, Object expected, Object value) {
        while (true) {
            int i = (index * 2) + 1;
            if (this.data.compareAndSet(i, expected, value)) {
                return true;
            }
            if (this.data.get(i) != expected) {
                return false;
            }
        }
    }

    public final Object getState(int index) {
        return this.data.get((index * 2) + 1);
    }

    public final void onCancelledRequest(int index, boolean sendingSide) {
        if (sendingSide) {
            ChannelImpl channelImpl = this.channel;
            channelImpl.getClass();
            long size = SegmentConstants.SEGMENT_SIZE;
            // Reports a channel-wide slot number; e.g. with SEGMENT_SIZE 32, id 2 and index 5
            // give 69.
            channelImpl.onSlotCancelled((this.id * size) + index);
        }
        // Runs for both sides; only the sending side also reports the slot number to the channel.
        onSlotCleaned();
    }

    public final void storeElement(int index, Object value) {
        this.data.set(index * 2, value);
    }

    public final void setState(int index, Object state) {
        this.data.set((index * 2) + 1, state);
    }

    @Override // unnamed.Segment
    public final int getNumberOfSlots() {
        return SegmentConstants.SEGMENT_SIZE;
    }

    @Override // unnamed.Segment
    public final void onCancellation(int index, CoroutineContext context) {
        // Indices from the slot count up are the receiving side; e.g. with size 32, index 35 is
        // receiving slot 3.
        boolean receiveSide = index >= this.getNumberOfSlots();
        ChannelImpl channelImpl = this.channel;
        int slot = receiveSide ? index - this.getNumberOfSlots() : index;
        this.data.get(slot * 2);
        while (true) {
            Object state = getState(slot);
            // A waiting state is finished with the cancelled side's done marker; if the
            // compare-and-set loses a race, the loop reads the state again.
            if ((state instanceof SuspendedWaiter) || (state instanceof CancelledWaiter)) {
                if (casState(slot, state, receiveSide ? SegmentConstants.DONE_RCV : SegmentConstants.DONE_SND)) {
                    storeElement(slot, null);
                    onCancelledRequest(slot, !receiveSide);
                    if (receiveSide) {
                        channelImpl.getClass();
                        return;
                    }
                    return;
                }
            } else if (state == SegmentConstants.DONE_RCV || state == SegmentConstants.DONE_SND) {
                storeElement(slot, null);
                if (receiveSide) {
                    channelImpl.getClass();
                    return;
                }
                return;
            } else if (state == SegmentConstants.BUFFERED || state == SegmentConstants.RESUMING || state == SegmentConstants.CLOSED) {
                return;
            } else if (state != SegmentConstants.IN_PROGRESS_RCV && state != SegmentConstants.IN_PROGRESS_SND) {
                ErrorUtils.fail(state, "unexpected state: ");
                return;
            }
        }
    }
}
