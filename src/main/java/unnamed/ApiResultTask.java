/*
 * Main-thread task that turns a refused session check into an error message and passes it to the
 * callback.
 */
package unnamed;

/**
 * Shows a refused session check's error on the main thread: kind 0 after a 401/403 (the stored
 * session is already cleared), kind 1 any other HTTP failure.
 */
public final class ApiResultTask implements Runnable {
    public final CallbackAdapter callback;
    public final ApiResponse response;

    /**
     * The kind is not kept; both kinds take the same path.
     */
    public ApiResultTask(CallbackAdapter callback, ApiResponse response, int kind) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        String message;
        try {
            message = response.errorText();
        } catch (Exception e) {
            // If reading the error fails, the exception's message is shown instead, and that
            // message may be null.
            message = e.getMessage();
        }
        callback.showError(message);
    }
}
