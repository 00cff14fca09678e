/*
 * dispatch only records the event and notifies no one; lastEvent is null before the first call.
 */
package unnamed;

/**
 * The process lifecycle's current state: the last event dispatched.
 */
public final class LifecycleDispatcher {
    public LifecycleEvent lastEvent;

    public final void dispatch(LifecycleEvent event) {
        lastEvent = event;
    }
}
