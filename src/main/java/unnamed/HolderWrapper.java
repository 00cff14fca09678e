/*
 * Keeps a final reference to the activity so the deferred task can reach it later.
 */
package unnamed;

import com.zaltatix.mobile.devcode.HomeActivity;

/** Carries Home to its deferred start (SwitchRunnable kind 18 calls home.onDelayedTask()). */
public final class HolderWrapper {
    public final HomeActivity home;

    public HolderWrapper(HomeActivity home) {
        this.home = home;
    }
}
