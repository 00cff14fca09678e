/*
 * Counters and flags for app-wide lifecycle state: how many activities are started and resumed,
 * and whether the process is paused or stopped. The registry dispatches those process-level
 * changes.
 */
package unnamed;

/**
 * Counts the app's started and resumed activities; when they drop to zero the process is paused
 * and then stopped through registry.
 */
public final class AppLifecycleTracker {
    public final LifecycleDispatcher registry = new LifecycleDispatcher();
    public int startedCount;
    public int resumedCount;
    /**
     * Both flags start true, since no activity has started or resumed yet.
     */
    public boolean paused = true;
    public boolean stopped = true;
}
