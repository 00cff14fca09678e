/*
 * Runnable that writes one warning under the tag "NetworkClient" and never retries or touches the
 * UI. It is built with the failed call's kind and, when an HTTP reply exists, that response.
 */
package unnamed;

import android.util.Log;

/**
 * Reports on the main thread that one of Home's background calls failed (kind 0-2 categories and
 * update, 3-4 notifications); these calls are optional, so it only logs.
 */
public final class ErrorPoster implements Runnable {
    public final ApiResponse response;
    public final int kind;

    public ErrorPoster(Object callback, int kind) {
        this(callback, null, kind);
    }

    public ErrorPoster(Object callback, ApiResponse response, int kind) {
        this.response = response;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // With a response, its status code is appended: kind 3 with HTTP 500 gives "Background
        // call 3 failed: HTTP 500". Without one, the line ends at "failed".
        Log.w("NetworkClient", "Background call " + kind + " failed" + (response != null ? ": HTTP " + response.rawResponse.code() : ""));
    }
}
