/*
 * Subclasses receive typefaces; lock and active are static, so together they gate completions for
 * every listener at once.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * Receives a loaded typeface on the thread that runs the delivery task.
 */
public abstract class FontListener {
    public abstract void setTypeface(Typeface typeface);

    /** Whether loads may complete (read under lock by CallbackAdapter.onLoadCompleted). */
    public static final Object lock = new Object();
    public static boolean active = true;
}
