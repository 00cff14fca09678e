/*
 * Static wrappers over window inset settings. Turning decor fitting off lets content draw behind
 * the system bars, turning it on restores fitting, and another call makes hidden bars reappear on
 * swipe.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper {
    public static void disableDecorFit(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void setTransientBarsBySwipe(WindowInsetsController windowInsetsController) {
        // Hidden bars reappear briefly on swipe.
        windowInsetsController.setSystemBarsBehavior(
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static void enableDecorFit(Window window) {
        window.setDecorFitsSystemWindows(true);
    }
}
