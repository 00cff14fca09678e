/*
 * Keeps a final reference to the activity so the subscription check's callback can reach it later.
 */
package unnamed;

import com.zaltatix.mobile.devcode.HomeActivity;

/** Home as the receiver of its subscription check (HomeTask, DispatchRunnable kind 23). */
public final class HomeNavigator {
    public final HomeActivity home;

    public HomeNavigator(HomeActivity home) {
        this.home = home;
    }
}
