/*
 * Only holds a HomeActivity reference, so a background result can be routed back to that screen.
 */
package unnamed;

import com.zaltatix.mobile.devcode.HomeActivity;

/** The owner of Home's notifications fetch: DispatchTask kind 7 stores and lists the result in activity. */
public final class ActivityOwner {
    public final HomeActivity activity;

    public ActivityOwner(HomeActivity activity) {
        this.activity = activity;
    }
}
