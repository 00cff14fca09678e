/*
 * Runnable that branches on kind. Kind 6 queues updateChannelList onto the UI thread, and every
 * other kind calls reloadStream directly on the current thread.
 */
package unnamed;

import com.zaltatix.mobile.devcode.PlayerActivity;

/**
 * PlayerActivity's deferred steps: kind 6 (run on a worker thread after a channel switch)
 * rebuilds the related-channels list on the main thread; kind 7 (reloadTask) reloads the stream.
 */
public final class DelayedAction implements Runnable {
    public final PlayerActivity activity;
    public final int kind;

    public DelayedAction(PlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 6) {
            // runOnUiThread is needed because this kind runs on a worker thread, so the list
            // rebuild is handed to the main thread.
            activity.runOnUiThread(activity::updateChannelList);
        } else {
            activity.reloadStream();
        }
    }
}
