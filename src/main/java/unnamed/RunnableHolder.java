/*
 * Mutable slot for one pending Runnable, with no synchronization of its own.
 */
package unnamed;

/**
 * Holds a runnable waiting to run; null when none.
 */
public final class RunnableHolder {
    public Runnable pending;
}
