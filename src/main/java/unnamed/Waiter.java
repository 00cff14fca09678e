package unnamed;

/**
 * A thread waiting for a future's value.
 */
public final class Waiter {
}
