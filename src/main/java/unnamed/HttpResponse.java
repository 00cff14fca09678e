/*
 * Wraps an OkHttp response, answering header lookups directly and handing out a reader for the
 * body.
 */
package unnamed;

/**
 * A received HTTP response: its headers and the call that reads its body.
 */
public final class HttpResponse {
    public final okhttp3.Response raw;

    public HttpResponse(okhttp3.Response raw) {
        this.raw = raw;
    }

    public final String getHeader(String name) {
        return raw.header(name);
    }

    /**
     * Builds a new HttpCall over this response on every call. Nothing is cached.
     */
    public final HttpCall getCall() {
        return new HttpCall(this);
    }
}
