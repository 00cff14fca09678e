/*
 * Wraps an HttpResponse and turns its raw OkHttp body into the stream type a caller asks for.
 */
package unnamed;

/**
 * Reads a response body as the type asked for: a ByteReadChannel or a Source. Null without a
 * body or for any other type.
 */
public final class HttpCall {
    public final HttpResponse response;

    public HttpCall(HttpResponse response) {
        this.response = response;
    }

    public final Object bodyNullable(TypeInfo typeInfo) {
        okhttp3.ResponseBody body = response.raw.body();
        if (body == null) {
            return null;
        }
        // The requested type is compared by exact class identity, so a subclass of ByteReadChannel
        // or Source also yields null.
        Class type = typeInfo.type.jClass;
        if (type == ByteReadChannel.class) {
            return new ByteReadChannel(body.byteStream());
        }
        return type == Source.class ? new Source(body.byteStream()) : null;
    }
}
