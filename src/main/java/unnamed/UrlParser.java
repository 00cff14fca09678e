/*
 * Fills a UrlBuilder from URL text using java.net.URI, copying the raw getters' output so percent
 * escapes in user info, path, query and fragment stay encoded. Host, path segments, parameters and
 * fragment are always reset. Protocol, port, user and password are written only when the text has
 * them, so earlier values survive otherwise.
 */
package unnamed;

import java.net.URI;

/**
 * Parses URL text into a UrlBuilder, keeping path, query and fragment encoded.
 */
public final class UrlParser {

    /** Example: "http://u@host:8080/a/b?x=1#f" sets http, u, host, 8080, [a, b], x=1 and f. */
    public static void takeFrom(UrlBuilder builder, String url) {
        // Surrounding whitespace is dropped first; text that URI cannot parse makes URI.create
        // throw IllegalArgumentException.
        URI uri = URI.create(url.trim());
        if (uri.getScheme() != null) {
            builder.protocol = UrlProtocol.forName(uri.getScheme());
        }
        builder.host = uri.getHost() != null ? uri.getHost() : "";
        // getPort gives -1 when no port is written, so the builder's port is left as it was.
        if (uri.getPort() > 0) {
            builder.setPort(uri.getPort());
        }
        String userInfo = uri.getRawUserInfo();
        if (userInfo != null) {
            // Splits at the first colon only: "u:p:q" gives user u and password p:q, and no colon
            // gives a null password.
            int colon = userInfo.indexOf(':');
            builder.user = colon < 0 ? userInfo : userInfo.substring(0, colon);
            builder.password = colon < 0 ? null : userInfo.substring(colon + 1);
        }
        builder.pathSegments.clear();
        String path = uri.getRawPath();
        // Example: "/" and "" add nothing, and "/a/" gives [a, ""] because the -1 limit keeps
        // trailing empty segments.
        if (path != null && path.length() > 1) {
            for (String segment : path.substring(1).split("/", -1)) {
                builder.pathSegments.add(segment);
            }
        }
        builder.parameters.clear();
        String query = uri.getRawQuery();
        if (query != null) {
            builder.trailingQuery = query.isEmpty();
            // An empty query sets trailingQuery and adds nothing; "x=1&y" adds x=1 and y with an
            // empty value.
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    builder.parameters.append(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
                }
            }
        }
        builder.encodedFragment = uri.getRawFragment() != null ? uri.getRawFragment() : "";
    }
}
