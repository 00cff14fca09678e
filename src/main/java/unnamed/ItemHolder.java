/*
 * Interface for a result held until it can be handed to an activity.
 */
package unnamed;

/**
 * A pending result that is delivered to an activity once it is on the main thread.
 */
public interface ItemHolder {
    void deliver(BaseActivity activity);
}
