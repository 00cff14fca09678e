/*
 * Performs blocking, size-capped GET requests for playback data. Headers come from
 * defaultRequestProperties and userAgent. The OkHttp client is derived lazily from one shared base
 * client. The optional BandwidthMeter gets the byte count and start time of each finished
 * transfer. Configure the public fields before the first read, because the client is built once.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches stream data over HTTP with OkHttp, sending the default request properties and the user
 * agent, with the configured timeouts. Each transfer is reported to the transfer listener.
 */
public final class HttpSourceFactory {
    /**
     * Shared by every factory. newBuilder() derives a client that reuses its resources instead of
     * creating a fresh one per factory.
     */
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();

    /**
     * When set, overrides any User-Agent among the default request properties, because it is
     * applied after them.
     */
    public String userAgent;
    public boolean allowCrossProtocolRedirects;
    public boolean keepPostFor302Redirects;
    public int connectTimeoutMs = 8000;
    public int readTimeoutMs = 8000;
    public final RequestProperties defaultRequestProperties = new RequestProperties();
    public BandwidthMeter transferListener;
    private OkHttpClient client;

    /**
     * GETs url and returns at most maxBytes of its body. An answer outside 2xx throws a
     * PlaybackError with code 2004.
     */
    public final byte[] read(String url, int maxBytes) throws IOException, PlaybackError {
        Request.Builder request = new Request.Builder().url(url);
        // The defaults are copied from a snapshot, so changes made during the request do not
        // affect it.
        for (Map.Entry<String, String> header : defaultRequestProperties.getSnapshot().entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        // header() replaces an existing value with the same name, so this User-Agent wins over a
        // default one.
        if (userAgent != null) {
            request.header("User-Agent", userAgent);
        }
        // Held in a local so the start time and the report go to the same meter even if the field
        // changes mid-transfer.
        BandwidthMeter meter = transferListener;
        long start = meter != null ? meter.clock.getAsLong() : 0;
        // try-with-resources closes the response even when the loop stops early at maxBytes or a
        // read throws.
        try (Response response = client().newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new PlaybackError(2004, "Response code: " + response.code(), null);
            }
            InputStream in = response.body().byteStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Each read asks for at most the bytes still allowed. With maxBytes 10000 the first
            // read takes up to 8192 bytes, the next up to 1808, and the loop then stops without
            // reading the rest of the body.
            while (out.size() < maxBytes && (n = in.read(buffer, 0, Math.min(buffer.length, maxBytes - out.size()))) != -1) {
                out.write(buffer, 0, n);
            }
            if (meter != null) {
                // Reports only the bytes kept, not the full body length.
                meter.onTransfer(out.size(), start);
            }
            return out.toByteArray();
        }
    }

    /**
     * Synchronized so concurrent first reads build a single client. Timeouts and the redirect flag
     * are read only at this point.
     */
    private synchronized OkHttpClient client() {
        if (client == null) {
            client = BASE_CLIENT.newBuilder()
                    .connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS)
                    .followSslRedirects(allowCrossProtocolRedirects)
                    .build();
        }
        return client;
    }
}
