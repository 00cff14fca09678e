/*
 * A single-method target that a Listener invokes.
 */
package unnamed;

/**
 * The callback a Listener notifies.
 */
public interface CallbackTarget {
    void notifyListener();
}
