/*
 * Wraps a single ActionBar: updateVisibility shows it on true and hides it on false. This class
 * never writes hiddenByApp.
 */
package unnamed;

import android.app.ActionBar;

/**
 * Shows or hides an activity's action bar; hiddenByApp records that the app hid it.
 */
public final class ActionBarHandle {
    public final ActionBar actionBar;
    public boolean hiddenByApp;

    public ActionBarHandle(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public final void updateVisibility(boolean visible) {
        if (visible) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }
}
