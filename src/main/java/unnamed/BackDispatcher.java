/*
 * Holds an activity's back callbacks as a stack, where only the newest one handles a press, and
 * posts work to the main thread. BaseActivity asks handleBack first and falls back to the default
 * back when it returns false.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * An activity's back callbacks (the newest one handles a back press) and its queue of work for
 * the main thread.
 */
public final class BackDispatcher {
    public final ArrayList<Runnable> callbacks = new ArrayList<>();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread calls
     * enqueue.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** owner is the activity this dispatcher belongs to; the callback lives as long as it. */
    public final void addCallback(Activity owner, Runnable callback) {
        // owner is not kept, and nothing here removes a callback, so it stays in the list for the
        // dispatcher's lifetime.
        callbacks.add(callback);
    }

    /** Runs the newest callback; false when there is none and the default back applies. */
    public final boolean handleBack() {
        if (callbacks.isEmpty()) {
            return false;
        }
        // Only the newest callback runs; older ones do not run while it is in the list.
        callbacks.get(callbacks.size() - 1).run();
        return true;
    }

    public final void enqueue(Runnable work) {
        // The boolean from post is not checked, so work posted after the looper quits is silently
        // lost.
        handler.post(work);
    }
}
