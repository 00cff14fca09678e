/*
 * Three callbacks, one per event kind, each given the same pair of arguments.
 */
package unnamed;

/**
 * Receives the events an ActionRunnable delivers, each with two arguments.
 */
public interface Receiver {

    void onPrimaryEvent(Object first, Object second);

    void onSecondaryEvent(Object first, Object second);

    void onOtherEvent(Object first, Object second);
}
