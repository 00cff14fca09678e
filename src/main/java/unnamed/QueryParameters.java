/*
 * Holds decoded query parameters as a map from each name to its list of values, with EMPTY
 * standing for a query that has none.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Read-only decoded query parameters: name to values.
 */
public final class QueryParameters {
    public static final QueryParameters EMPTY = new QueryParameters(Collections.emptyMap());
    public final Map<String, List<String>> values;

    public QueryParameters(Map<String, List<String>> values) {
        this.values = values;
    }
}
