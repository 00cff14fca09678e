/*
 * Adapts an Iterable to a SequenceSource by delegating to it.
 */
package unnamed;

import java.util.Iterator;

/**
 * A sequence over an iterable's elements.
 */
public final class IterableFlow implements SequenceSource {
    public final Iterable source;

    public IterableFlow(Iterable source, int unused) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        // Returns a new iterator from the source on every call, so the sequence can be walked more
        // than once.
        return source.iterator();
    }
}
