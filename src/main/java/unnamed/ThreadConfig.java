/*
 * Immutable pair of a thread priority and a StrictMode policy, where a null policy means none is
 * applied.
 */
package unnamed;

import android.os.StrictMode;

/**
 * The priority and optional StrictMode policy a worker thread applies before its task.
 */
public final class ThreadConfig {
    public final int priority;
    public final StrictMode.ThreadPolicy policy;

    public ThreadConfig(int priority, StrictMode.ThreadPolicy policy) {
        this.priority = priority;
        this.policy = policy;
    }
}
