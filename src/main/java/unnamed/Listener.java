/*
 * Subclasses implement onResult; callback stays null until it is assigned.
 */
package unnamed;

/**
 * A listener registered for a result: onResult receives it, callback is whom it notifies.
 */
public abstract class Listener {
    public Object callback;

    public abstract void onResult(Object result);
}
