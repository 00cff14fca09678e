/*
 * Groups a loader's buffer, element handler and retry policy as final fields, plus a factory that
 * builds a DRM manager from a configuration's scheme.
 */
package unnamed;

/**
 * A media loader's parts: its buffer, the handler of what it loads and its retry policy.
 */
public final class ComponentBundle {
    public final SizedBuffer buffer;
    public final ElementHandler handler;
    public final RetryPolicy retryPolicy;

    public ComponentBundle(SizedBuffer buffer, ElementHandler handler, RetryPolicy retryPolicy) {
        this.buffer = buffer;
        this.handler = handler;
        this.retryPolicy = retryPolicy;
    }

    /** A session manager for the configuration's DRM scheme. */
    public static DrmManager createDrmSessionManager(DrmConfiguration configuration) {
        // Only the scheme is passed on; no other configuration field is read here.
        return new DrmManager(configuration.scheme);
    }
}
