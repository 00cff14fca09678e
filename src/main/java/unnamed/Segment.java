/*
 * Base of a linked list of segments, each knowing its predecessor and counting cleaned slots
 * atomically; subclasses give the slot count and per-slot cancellation.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One segment of a channel's slot list: its id, its slot count, onCancellation(index, context)
 * cleans a cancelled slot and onSlotCleaned() counts a cleaned slot.
 */
public abstract class Segment {
    public final long id;
    public final Segment previous;
    public final AtomicInteger cleaned;

    public Segment(long id, Segment previous, int pointers) {
        this.id = id;
        this.previous = previous;
        this.cleaned = new AtomicInteger();
    }

    public abstract int getNumberOfSlots();

    public abstract void onCancellation(int index, CoroutineContext context);

    /** True once every slot of this segment is cleaned. */
    public final boolean onSlotCleaned() {
        // Exactly one caller sees true: with 32 slots the 32nd clean returns true, and any later
        // increment goes past the count and returns false.
        return cleaned.incrementAndGet() == getNumberOfSlots();
    }
}
