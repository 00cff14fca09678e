/*
 * Returns the exception rather than throwing it, so callers write throw unsupported(...).
 */
package unnamed;

import java.util.Iterator;

/**
 * Builds the exceptions thrown for unsupported states.
 */
public final class ExceptionFactory {

    /** For a queue that should be empty: names its next item. */
    public static RuntimeException unsupported(Iterator pending) {
        // pending must still have an item; an exhausted iterator throws NoSuchElementException
        // here instead.
        return new UnsupportedOperationException("Unexpected pending task: " + pending.next());
    }
}
