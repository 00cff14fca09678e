/*
 * Multimap of query parameters that keeps names in the order they were first added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Query parameters being built: each name, in insertion order, maps to its list of values.
 */
public final class ParameterMap extends LinkedHashMap<String, List<String>> {

    public ParameterMap(int initialCapacity) {
        super(initialCapacity);
    }

    public final void append(String name, String value) {
        // Example: append("q", "1") then append("q", "2") gives q -> [1, 2]; the list is created
        // on the first append for a name.
        computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }
}
