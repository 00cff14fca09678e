/*
 * Wraps a NoticeCallback and, when run, always calls its onFailure, whichever constructor built
 * it, so it can be posted to a handler.
 */
package unnamed;

/** Tells a NoticeCallback on the main thread that the notice fetch failed (code or HTTP answer). */
public final class ResultPoster implements Runnable {
    public final NoticeCallback callback;

    public ResultPoster(NoticeCallback callback, int code) {
        this.callback = callback;
    }

    public ResultPoster(NoticeCallback callback, ApiResponse response) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onFailure();
    }
}
