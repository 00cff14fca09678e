/*
 * Sets up change tracking for the app database. It builds a TriggerTracker over the given table
 * map, view map and table names, with the database's useTempTable setting and a method reference
 * to notifyInvalidatedObservers on this registry as its callback. It then creates two IndexedTask
 * runnables and an IndexedCallback bound to this registry with fixed indexes, an insertion-ordered
 * observer map, a ReentrantLock and a separate lock object.
 */
package unnamed;

import com.zaltatix.mobile.devcode.database.AppDatabase_Impl;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class ObserverRegistry {
    public final AppDatabase_Impl database;
    public final TriggerTracker invalidator;
    public final Object syncLock;
    public final IndexedTask notifyRunnable;
    public final IndexedTask refreshRunnable;
    public final LinkedHashMap observerMap;
    public final ReentrantLock lock;

    public ObserverRegistry(AppDatabase_Impl appDatabase, LinkedHashMap tableMap, LinkedHashMap viewMap, String... tableNames) {
        this.database = appDatabase;
        this.invalidator = new TriggerTracker(appDatabase, tableMap, viewMap, tableNames, appDatabase.useTempTable, new MethodReference(1, this, ObserverRegistry.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, 1));
        this.observerMap = new LinkedHashMap();
        this.lock = new ReentrantLock();
        this.refreshRunnable = new IndexedTask(this, 17);
        this.notifyRunnable = new IndexedTask(this, 18);
        Collections.newSetFromMap(new IdentityHashMap());
        this.syncLock = new Object();
        // The refresh callback is attached only after the tracker exists, since the tracker is
        // built in the constructor's first steps.
        this.invalidator.refreshCallback = new IndexedCallback(this, 6);
    }
}
