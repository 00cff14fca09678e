/*
 * Throws NoSuchElementException for collection code.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Collection error helpers.
 */
public final class CollectionHelpers {
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
