/*
 * Single method returning an iterator over the sequence's elements.
 */
package unnamed;

import java.util.Iterator;

/**
 * A lazily iterated sequence: each iterator() call starts a new pass.
 */
public interface SequenceSource {
    Iterator iterator();
}
