/*
 * Calls perform on the given action at once, on the caller's thread.
 */
package unnamed;

/**
 * Runs dispatched actions.
 */
public final class ActionDispatcher {
    public static void dispatch(DispatchAction action) {
        action.perform();
    }
}
