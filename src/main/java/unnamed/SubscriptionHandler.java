/*
 * Single-method contract that frees whatever the given token refers to.
 */
package unnamed;

/**
 * Releases what a subscription's token holds.
 */
public interface SubscriptionHandler {
    void dispose(Object token);
}
