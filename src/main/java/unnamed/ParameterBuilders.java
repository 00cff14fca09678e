/*
 * Turns an encoded ParameterMap into decoded QueryParameters, keeping the order of the names and
 * of each name's values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds read-only parameters from encoded ones.
 */
public final class ParameterBuilders {

    /** Decodes every name and value, e.g. "q" -> ["a%20b"] gives "q" -> ["a b"]. */
    public static QueryParameters build(ParameterMap encoded) {
        LinkedHashMap<String, List<String>> decoded = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : encoded.entrySet()) {
            List<String> values = new ArrayList<>();
            for (String value : entry.getValue()) {
                values.add(UrlEncoding.decode(value));
            }
            // When two encoded names decode to the same text, the later values replace the earlier
            // ones, and the name keeps its first position in the map.
            decoded.put(UrlEncoding.decode(entry.getKey()), values);
        }
        return new QueryParameters(decoded);
    }
}
