/*
 * Carries one message to a MessageTarget and lets other threads wait until it has been processed.
 */
package unnamed;

/**
 * A message for a target; markProcessed() records that it was delivered and wakes waiters.
 */
public final class MessageHandler {
    public final MessageTarget target;
    public final int messageType;
    public final Object payload;
    public boolean processed;
    public boolean delivered;

    public MessageHandler(MessageTarget target, int messageType, Object payload) {
        this.target = target;
        this.messageType = messageType;
        this.payload = payload;
    }

    /**
     * Synchronized because notifyAll needs the monitor; delivered is OR-ed in, so once true it
     * stays true across later calls.
     */
    public final synchronized void markProcessed(boolean delivered) {
        this.delivered |= delivered;
        this.processed = true;
        notifyAll();
    }
}
