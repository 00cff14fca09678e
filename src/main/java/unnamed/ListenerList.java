/*
 * Because listeners is copy-on-write, sendEvent iterates a snapshot, and listeners added or
 * removed during delivery don't disturb it. release cannot be undone: it sets the flag before
 * clearing, and sendEvent checks the flag first.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners that events are sent to; after release() nothing is sent.
 */
public final class ListenerList {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public boolean released;

    public final void sendEvent(ListenerEvent event) {
        if (!released) {
            for (Object listener : listeners) {
                event.invoke(listener);
            }
        }
    }

    public final void release() {
        released = true;
        listeners.clear();
    }
}
