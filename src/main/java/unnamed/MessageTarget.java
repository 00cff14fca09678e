/*
 * Receiving side of MessageHandler; handling a message may fail with PlayerException.
 */
package unnamed;

/**
 * Handles messages sent to a player component.
 */
public interface MessageTarget {

    void handleMessage(int messageType, Object payload) throws PlayerException;
}
