/*
 * A channel made of segments, notified by a global slot number when a slot's waiter is cancelled.
 */
package unnamed;

/**
 * A channel built of segments; told when a slot, numbered across the channel, is cancelled.
 */
public abstract class ChannelImpl {
    public abstract void onSlotCancelled(long slot);
}
