/*
 * Ties a subscription to its registry, handler and token, all fixed at construction; released
 * starts false and nothing here sets it.
 */
package unnamed;

/**
 * A listener's registration in owner; released once it has been removed.
 */
public final class ListenerSubscription {
    public final ListenerRegistry owner;
    public final SubscriptionHandler handler;
    public final Object token;
    public boolean released;

    public ListenerSubscription(ListenerRegistry owner, SubscriptionHandler handler, Object token) {
        this.owner = owner;
        this.handler = handler;
        this.token = token;
    }
}
