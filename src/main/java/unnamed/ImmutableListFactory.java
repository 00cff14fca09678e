/*
 * Factory methods for read-only lists.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Builds read-only lists.
 */
public final class ImmutableListFactory {

    public static List of(Object element) {
        // Always a list of size one; a null element is kept as the single entry.
        return Collections.singletonList(element);
    }
}
