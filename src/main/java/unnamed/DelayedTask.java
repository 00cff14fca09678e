/*
 * Runnable that casts target according to kind: 4 to ChannelAdapter, 12 to LandscapeActivity and
 * any other kind to HomeActivity. A target of the wrong type fails with ClassCastException when
 * run.
 */
package unnamed;

import com.zaltatix.mobile.devcode.HomeActivity;
import com.zaltatix.mobile.devcode.LandscapeActivity;

/**
 * A posted step chosen by kind: 4 clears a ChannelAdapter's selection, 12 starts
 * LandscapeActivity's playback, 13 runs HomeActivity's deferred background calls.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                ((ChannelAdapter) target).clearSelection();
                return;
            case 12:
                ((LandscapeActivity) target).startPlayback();
                return;
            // Every kind other than 4 and 12 lands here, not only 13.
            default:
                ((HomeActivity) target).onDelayedTask();
        }
    }
}
