/*
 * Static HTTP helpers shared app-wide: one OkHttp client with fixed timeouts, a cached thread pool
 * for blocking work, and a Handler that posts to the main thread. get blocks until the whole body
 * is read, so it belongs on the executor through execute, and results that touch views are handed
 * back through runOnMainThread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** HTTP calls to the app's server (OkHttp), a background executor and a main-thread poster. */
public final class NetworkClient {
    /**
     * One shared client reuses its connections; connecting gives up after 15 seconds, and a read
     * that waits 20 seconds for data fails.
     */
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
    /**
     * Cached pool: threads are created on demand and reused when idle, with no fixed upper count.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Joins a base URL and an endpoint: ("http://h/api/", "categories") gives "http://h/api/categories". */
    public static String buildUrl(String baseUrl, String endpoint) {
        return baseUrl.endsWith("/") ? baseUrl + endpoint : baseUrl + "/" + endpoint;
    }

    /**
     * GETs url with the API key and client id headers. The body is read at once, so it can be
     * read later on any thread.
     */
    public static ApiResponse get(String url, String apiKey, String clientId) throws IOException {
        Request request = new Request.Builder().url(url).header("X-API-Key", apiKey).header("X-Client-Id", clientId).build();
        // try-with-resources closes the response on return or on an exception;
        // peekBody(Long.MAX_VALUE) first copies the whole body into memory, which is why
        // ApiResponse stays readable after the close.
        try (Response response = client.newCall(request).execute()) {
            return new ApiResponse(response, response.peekBody(Long.MAX_VALUE));
        }
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static void runOnMainThread(Runnable task) {
        mainHandler.post(task);
    }
}
