/*
 * Keeps mutable headers plus a lazily built read-only copy. getSnapshot builds the copy under this
 * object's lock on first call and returns that same map until the snapshot field is cleared.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Request headers sent with every request. Writers lock this object and clear the snapshot, so
 * readers get a consistent copy.
 */
public final class RequestProperties {
    public final Map<String, String> requestProperties = new HashMap<>();
    public Map<String, String> requestPropertiesSnapshot;

    public final synchronized Map<String, String> getSnapshot() {
        if (requestPropertiesSnapshot == null) {
            requestPropertiesSnapshot = Collections.unmodifiableMap(new HashMap<>(requestProperties));
        }
        return requestPropertiesSnapshot;
    }
}
