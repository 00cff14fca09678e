/*
 * The set is copy-on-write: it holds no duplicates, and iteration sees a snapshot while
 * subscriptions change.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The subscriptions currently registered.
 */
public final class ListenerRegistry {
    public final Set<ListenerSubscription> listeners = new CopyOnWriteArraySet<>();
}
