/*
 * Immutable carrier of one integer state for StateNotifier.dispatch.
 */
package unnamed;

/**
 * A state change sent through a StateNotifier.
 */
public final class StateChange {
    public final int state;

    public StateChange(int state) {
        this.state = state;
    }
}
