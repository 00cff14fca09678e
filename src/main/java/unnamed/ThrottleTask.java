/*
 * Gates a Runnable by elapsed realtime. execute runs the action and records the time only when the
 * interval has passed since the last run; otherwise the call is dropped, not deferred.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Runs its action at most once per interval: execute skips calls that come too soon.
 */
public final class ThrottleTask {
    public final Runnable action;
    public final long intervalMs;
    public long lastRunMs = -1;

    public ThrottleTask(Runnable action, long intervalMs) {
        this.action = action;
        this.intervalMs = intervalMs;
    }

    public static void execute(ThrottleTask task) {
        long now = SystemClock.elapsedRealtime();
        // lastRunMs starts at -1, so the first call always runs. With a 500 ms interval, a run at
        // 1000 lets a call at 1500 through but drops one at 1400.
        if (task.lastRunMs < 0 || now - task.lastRunMs >= task.intervalMs) {
            task.lastRunMs = now;
            task.action.run();
        }
    }
}
