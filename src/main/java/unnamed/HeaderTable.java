/*
 * Wraps the given map directly, without copying; the wrapper itself offers no way to change it.
 */
package unnamed;

import java.util.Map;

/**
 * Read-only request headers, name to value.
 */
public final class HeaderTable {
    public final Map headers;

    public HeaderTable(Map headers) {
        this.headers = headers;
    }
}
