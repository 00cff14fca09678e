/*
 * Subclasses implement create; state, looper and pending are plain fields set by others, with
 * state starting at 0.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;

/**
 * Creates loaders for tracks on its looper while prepared (state above 0); pending holds the
 * holders that got one.
 */
public abstract class LoaderHost {
    public int state;
    public Looper looper;
    public final ArrayList pending = new ArrayList();

    public abstract Object create(Looper looper, int index, TrackFormat format, boolean preacquire);
}
