/*
 * Base Activity for the app's screens. It lazily wraps the action bar in a cached handle and
 * routes back presses through a BackDispatcher before the platform default.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;

/**
 * Base of the app's screens: a plain Activity with a handle on its action bar and a back
 * dispatcher whose callbacks take the back press before the default.
 */
public class BaseActivity extends Activity {
    public final BackDispatcher dispatcher = new BackDispatcher();
    public ActionBarHandle actionBarHandle;

    /** The handle over this activity's action bar, or null when the theme has none. */
    public final ActionBarHandle getActionBarHandle() {
        // Themes without an action bar give null, and so does this method.
        ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        // The cached handle is rebuilt when the activity's action bar object changes, so it never
        // wraps a stale bar.
        if (actionBarHandle == null || actionBarHandle.actionBar != bar) {
            actionBarHandle = new ActionBarHandle(bar);
        }
        return actionBarHandle;
    }

    public final BackDispatcher getBackDispatcher() {
        return dispatcher;
    }

    @Override
    public void onBackPressed() {
        // The default back, usually finishing the activity, runs only when no callback is
        // registered.
        if (!dispatcher.handleBack()) {
            super.onBackPressed();
        }
    }
}
