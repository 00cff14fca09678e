/*
 * Single-method callback that receives each StateChange.
 */
package unnamed;

/**
 * Passes state changes on to whoever listens.
 */
public interface StateNotifier {

    void dispatch(StateChange change);
}
