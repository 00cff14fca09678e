/*
 * Holds the Activity a playback session's bitmap loader works in; the field is set once in the
 * constructor and never replaced.
 */
package unnamed;

import android.app.Activity;

/**
 * The activity a playback session's bitmap loader works in.
 */
public final class ActivityRef {
    public final Activity activity;

    public ActivityRef(Activity activity) {
        this.activity = activity;
    }
}
