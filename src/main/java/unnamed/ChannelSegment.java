package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends Segment {
    public final ChannelImpl channel;
    // Two cells per slot: the element at 2 * index, its state at 2 * index + 1
    public final AtomicReferenceArray f;

    /**
     * Two array cells per slot: SEGMENT_SIZE slots need SEGMENT_SIZE * 2 cells.
     */
    public ChannelSegment(long id, ChannelSegment previous, ChannelImpl channel, int pointers) {
        super(id, previous, pointers);
        this.channel = channel;
        this.f = new AtomicReferenceArray(SegmentConstants.SEGMENT_SIZE * 2);
    }

    /**
     * Returns false only once the state differs from expected; otherwise the compareAndSet is
     * retried.
     */
    public final boolean casState(int index, Object expected, Object value) {
        while (true) {
            int i = (index * 2) + 1;
            if (this.f.compareAndSet(i, expected, value)) {
                return true;
            }
            if (this.f.get(i) != expected) {
                return false;
            }
        }
    }

    public final Object getState(int index) {
        return this.f.get((index * 2) + 1);
    }

    public final void m(int index, boolean sendingSide) {
        if (sendingSide) {
            ChannelImpl channelImpl = this.channel;
            channelImpl.getClass();
            long size = SegmentConstants.SEGMENT_SIZE;
            // Reports a channel-wide slot number; e.g. with SEGMENT_SIZE 32, c = 2 and index 5
            // give 69.
            channelImpl.onSlotCancelled((this.c * size) + index);
        }
        i();
    }

    public final void n(int index, Object value) {
        this.f.set(index * 2, value);
    }

    public final void setState(int index, Object state) {
        this.f.set((index * 2) + 1, state);
    }

    @Override // unnamed.Segment
    public final int g() {
        return SegmentConstants.SEGMENT_SIZE;
    }

    @Override // unnamed.Segment
    public final void h(int index, CoroutineContext context) {
        // Indices from g() upward refer to the receiving side; e.g. with size 32, index 35 is
        // receiving slot 3.
        boolean receiveSide = index >= this.g();
        ChannelImpl channelImpl = this.channel;
        int slot = receiveSide ? index - this.g() : index;
        this.f.get(slot * 2);
        while (true) {
            Object state = getState(slot);
            // Waiting states are claimed by CAS to a DONE marker; if the CAS loses, the loop
            // rereads the state.
            if ((state instanceof SuspendedWaiter) || (state instanceof CancelledWaiter)) {
                if (casState(slot, state, receiveSide ? SegmentConstants.DONE_RCV : SegmentConstants.DONE_SND)) {
                    n(slot, null);
                    m(slot, !receiveSide);
                    if (receiveSide) {
                        channelImpl.getClass();
                        return;
                    }
                    return;
                }
            } else if (state == SegmentConstants.DONE_RCV || state == SegmentConstants.DONE_SND) {
                n(slot, null);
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
