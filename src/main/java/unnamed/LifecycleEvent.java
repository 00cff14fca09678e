/*
 * Only the pause and stop events of the process lifecycle are defined here.
 */
package unnamed;

/**
 * Process lifecycle events.
 */
public enum LifecycleEvent {
    ON_PAUSE,
    ON_STOP
}
