/*
 * Mutable record for one service component, holding its connection handle, whether it is bound, a
 * queue of pending items and a restart count. It starts unbound, with an empty queue and a zero
 * count.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ServiceConnectionRecord {
    public ServiceConnectionHandle connection;
    public final ComponentName componentName;
    public boolean bound = false;
    public final ArrayDeque pendingQueue = new ArrayDeque();
    public int restartCount = 0;

    public ServiceConnectionRecord(ComponentName componentName) {
        this.componentName = componentName;
    }
}
