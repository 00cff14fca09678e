/*
 * Immutable value of a URL split into protocol, host, port, path segments, decoded query
 * parameters, fragment and credentials, with its full text kept alongside.
 */
package unnamed;

import java.util.List;

/**
 * A built URL: its parts, decoded, and its text.
 */
public final class ParsedUrl {
    public final UrlProtocol protocol;
    public final String host;
    public final int port;
    public final List pathSegments;
    public final QueryParameters parameters;
    public final String fragment;
    public final String user;
    public final String password;
    public final String urlString;

    public ParsedUrl(UrlProtocol protocol, String host, int port, List pathSegments, QueryParameters parameters, String fragment, String user, String password, String urlString) {
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        this.pathSegments = pathSegments;
        this.parameters = parameters;
        this.fragment = fragment;
        this.user = user;
        this.password = password;
        this.urlString = urlString;
    }

    @Override
    public final String toString() {
        // Returns the stored text as given; it is not rebuilt from the parts.
        return urlString;
    }
}
