/*
 * Maps scheme names to protocol objects, reusing the shared HTTP and HTTPS instances for those two
 * schemes.
 */
package unnamed;

/**
 * A URL scheme and its default port.
 */
public final class UrlProtocol {
    public static final UrlProtocol HTTP = new UrlProtocol("http", 80);
    public static final UrlProtocol HTTPS = new UrlProtocol("https", 443);
    public final String name;
    public final int defaultPort;

    public UrlProtocol(String name, int defaultPort) {
        this.name = name;
        this.defaultPort = defaultPort;
    }

    /** Example: "HTTPS" gives HTTPS; an unknown scheme gets default port 0. */
    public static UrlProtocol forName(String name) {
        // Locale.ROOT keeps lowercasing independent of the device language. Any other scheme gets
        // a new instance on each call, so only HTTP and HTTPS are identical across calls.
        String lower = name.toLowerCase(java.util.Locale.ROOT);
        return lower.equals("http") ? HTTP : lower.equals("https") ? HTTPS : new UrlProtocol(lower, 0);
    }
}
