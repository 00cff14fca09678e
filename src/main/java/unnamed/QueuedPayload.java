package unnamed;

/**
 * A payload waiting in a priority queue.
 */
public final class QueuedPayload {
}
