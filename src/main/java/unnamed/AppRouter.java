/*
 * Helper that asks the system to put an activity into picture-in-picture mode.
 */
package unnamed;

import android.app.Activity;
import android.app.PictureInPictureParams;

/**
 * Moves a screen into picture-in-picture (API 26).
 */
public final class AppRouter {
    public static boolean enterPictureInPicture(Activity activity, PictureInPictureParams params) {
        // Needs API 26; the result is false when the system refuses, for example when the activity
        // does not support picture-in-picture.
        return activity.enterPictureInPictureMode(params);
    }
}
