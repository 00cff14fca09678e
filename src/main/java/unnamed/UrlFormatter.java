/*
 * Appends scheme, optional credentials, host, port, path segments, query pairs and fragment to the
 * caller's StringBuilder, in that fixed order. Nothing is escaped here, so each part is written
 * exactly as stored.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Writes a UrlBuilder's parts as URL text; the port is left out when unset or the scheme's default.
 */
public final class UrlFormatter {

    /** Example: http, host "a.b", port 8080, path [x, y], q=1 gives "http://a.b:8080/x/y?q=1". */
    public static void appendTo(UrlBuilder url, StringBuilder sb) {
        UrlProtocol protocol = url.getProtocol();
        sb.append(protocol.name).append("://");
        if (url.user != null) {
            sb.append(url.user);
            if (url.password != null) {
                sb.append(':').append(url.password);
            }
            sb.append('@');
        }
        sb.append(url.host);
        if (url.port != 0 && url.port != protocol.defaultPort) {
            sb.append(':').append(url.port);
        }
        // Each segment gets its own leading '/', so an empty list writes nothing after the host.
        for (Object segment : url.pathSegments) {
            sb.append('/').append(segment);
        }
        String separator = "?";
        for (Map.Entry<String, List<String>> entry : url.parameters.entrySet()) {
            // A key with several values repeats: {a: [1, 2]} gives "?a=1&a=2", and a key with no
            // values writes nothing.
            for (String value : entry.getValue()) {
                sb.append(separator).append(entry.getKey()).append('=').append(value);
                separator = "&";
            }
        }
        // If separator is still "?", no pair was written, and only then does trailingQuery add a
        // bare '?'.
        if (separator.equals("?") && url.trailingQuery) {
            sb.append('?');
        }
        if (!url.encodedFragment.isEmpty()) {
            sb.append('#').append(url.encodedFragment);
        }
    }
}
