/*
 * Pairs a key and version with a payload. The single-argument constructor builds the
 * data-source-factory form, with no key, version 0 and the factory as payload.
 */
package unnamed;

/**
 * A keyed payload: a parsed PSSH box (key the DRM system UUID, its version, payload the data), or
 * a DASH chunk source's data-source factory (payload).
 */
public final class DataBundle {
    public final Object key;
    public final int version;
    public final Object payload;

    public DataBundle(Object key, int version, Object payload, int kind) {
        this.key = key;
        this.version = version;
        this.payload = payload;
    }

    public DataBundle(HttpSourceFactory dataSourceFactory) {
        this(null, 0, dataSourceFactory, 0);
    }
}
