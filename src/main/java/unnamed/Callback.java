/*
 * Gets a Result once the requested value exists.
 */
package unnamed;

/**
 * Told when a requested value becomes available.
 */
public interface Callback {
    void onAvailable(Result value);
}
