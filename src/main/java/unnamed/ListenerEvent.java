/*
 * Has a single method, so a lambda can serve as an event.
 */
package unnamed;

/**
 * One event sent to a listener: invoke() calls the listener's callback for it.
 */
public interface ListenerEvent {

    void invoke(Object listener);
}
