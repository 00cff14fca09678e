package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One segment of a channel's slot list: c is its id, g() its slot count, h(index, context) cleans
 * a cancelled slot and i() counts a cleaned slot.
 */
public abstract class Segment {
    public final long c;
    public final Segment previous;
    public final AtomicInteger cleaned;

    public Segment(long id, Segment previous, int pointers) {
        this.c = id;
        this.previous = previous;
        this.cleaned = new AtomicInteger();
    }

    public abstract int g();

    public abstract void h(int index, CoroutineContext context);

    /** True once every slot of this segment is cleaned. */
    public final boolean i() {
        return cleaned.incrementAndGet() == g();
    }
}
