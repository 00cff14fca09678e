package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UrlBuilder {
    public static final ParsedUrl DEFAULT_URL;
    public String host;
    public boolean trailingQuery;
    public int port;
    public UrlProtocol protocol;
    public String user;
    public String password;
    public String encodedFragment;
    public List pathSegments;
    public ParameterMap parameters;
    public ParameterView encodedParameters;

    static {
        UrlBuilder urlBuilder = new UrlBuilder();
        UrlParser.takeFrom(urlBuilder, "http://localhost");
        DEFAULT_URL = urlBuilder.build();
    }

    public UrlBuilder() {
        QueryParameters.EMPTY.getClass();
        this.host = "";
        this.trailingQuery = false;
        // Port 0 means not set, and ensureDefaults replaces only 0.
        this.port = 0;
        this.protocol = null;
        this.user = null;
        this.password = null;
        this.encodedFragment = "";
        this.pathSegments = new ArrayList(CollectionUtils.sizeOrDefault(EmptyList.INSTANCE, 10));
        ParameterMap map = this.parameters = new ParameterMap(1);
        // encodedParameters is a view over the same map as parameters; build reads the parameters
        // through the view's source.
        this.encodedParameters = new ParameterView(map, 14);
    }

    public final void ensureDefaults() {
        // getProtocol reads a null protocol as HTTP here, so a builder with a null protocol and an
        // empty host still gets defaults.
        if (this.host.length() > 0 || getProtocol().name.equals("file")) {
            return;
        }
        ParsedUrl defaultUrl = DEFAULT_URL;
        this.host = defaultUrl.host;
        // Only an unset protocol or port is replaced; the host is always overwritten because it
        // was empty.
        if (this.protocol == null) {
            this.protocol = defaultUrl.protocol;
        }
        if (this.port == 0) {
            setPort(defaultUrl.port);
        }
    }

    public final ParsedUrl build() {
        ensureDefaults();
        // These are read after defaults are applied, so a builder with no host gets localhost's
        // protocol, host and port.
        UrlProtocol currentProtocol = this.protocol;
        String currentHost = this.host;
        int currentPort = this.port;
        List list = this.pathSegments;
        ArrayList decodedSegments = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            decodedSegments.add(UrlEncoding.decode((String) it.next()));
        }
        QueryParameters queryParameters = ParameterBuilders.build((ParameterMap) this.encodedParameters.source);
        String fragment = UrlEncoding.decode(this.encodedFragment);
        String currentUser = this.user;
        // Null credentials stay null instead of being decoded.
        String decodedUser = currentUser != null ? UrlEncoding.decode(currentUser) : null;
        String currentPassword = this.password;
        String decodedPassword = currentPassword != null ? UrlEncoding.decode(currentPassword) : null;
        ensureDefaults();
        StringBuilder sb = new StringBuilder(256);
        // The formatted text comes from the builder's own encoded fields through UrlFormatter, not
        // from the decoded values above.
        UrlFormatter.appendTo(this, sb);
        return new ParsedUrl(currentProtocol, currentHost, currentPort, decodedSegments, queryParameters, fragment, decodedUser, decodedPassword, sb.toString());
    }

    public final UrlProtocol getProtocol() {
        UrlProtocol current = this.protocol;
        if (current == null) {
            // An unset protocol reads as HTTP without being stored.
            current = UrlProtocol.HTTP;
        }
        return current;
    }

    public final void setPort(int port) {
        // Accepts 0 to 65535; for example 70000 is reported through Preconditions.fail and leaves
        // the port unchanged.
        if (port < 0 || port >= 65536) {
            Preconditions.fail(StringHelpers.appendInt(port, "Port must be between 0 and 65535, or 0 if not set. Provided: "));
            return;
        }
        this.port = port;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(256);
        UrlFormatter.appendTo(this, sb);
        return sb.toString();
    }
}
