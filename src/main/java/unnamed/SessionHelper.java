/*
 * Starts the session check on NetworkClient's background path, so the caller never blocks on the
 * request.
 */
package unnamed;

import android.content.Context;

/** Checks the stored login with the server's session_check in the background. */
public final class SessionHelper {

    /** The answer reaches callback on the main thread (DispatchRunnable kind 3). */
    public static void verifySession(Context context, NoticeCallback callback) {
        // The callback is wrapped in a CallbackAdapter so the DispatchRunnable can reach it later.
        NetworkClient.execute(new DispatchRunnable(3, context, new CallbackAdapter(callback)));
    }
}
