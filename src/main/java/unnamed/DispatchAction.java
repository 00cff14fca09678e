/*
 * Single-method callback; perform runs the action with no arguments and no result.
 */
package unnamed;

/**
 * An action handed to ActionDispatcher.
 */
public interface DispatchAction {
    void perform();
}
