/*
 * Both maps are keyed by a content-type integer and hold untyped values, so readers cast what they
 * get. dataSourceFactory is not final and can be replaced after construction.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches a media source factory (and its supplier) per content type, all on one data source
 * factory; a new data source factory clears both maps.
 */
public final class FactoryLoader {
    public HttpSourceFactory dataSourceFactory;
    public final Map<Integer, Object> mediaSourceFactorySuppliers = new HashMap<>();
    public final Map<Integer, Object> mediaSourceFactories = new HashMap<>();

    public FactoryLoader(HttpSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
