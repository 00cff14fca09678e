/*
 * Shared HeaderTable built over an immutable empty map.
 */
package unnamed;

import java.util.Collections;

/**
 * The header table with no headers.
 */
public final class EmptyHeaderTable {
    public static final HeaderTable INSTANCE = new HeaderTable(Collections.emptyMap());
}
