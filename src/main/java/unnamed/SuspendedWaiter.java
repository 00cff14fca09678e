/*
 * Holds the parked continuation so the slot can resume it later.
 */
package unnamed;

/**
 * A slot state: a sender or receiver suspended on the slot.
 */
public final class SuspendedWaiter {
    public final Continuation continuation;

    public SuspendedWaiter(Continuation continuation) {
        this.continuation = continuation;
    }
}
