package unnamed;

/**
 * A slot state: the waiter of the slot was cancelled.
 */
public final class CancelledWaiter {
}
