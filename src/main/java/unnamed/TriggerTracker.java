/*
 * Bundles what an ObserverRegistry needs to watch a database: the database, its table and view
 * maps, the watched names, the temp-table flag and the invalidation callback, all fixed at
 * construction.
 */
package unnamed;

import com.zaltatix.mobile.devcode.database.AppDatabase_Impl;

import java.util.LinkedHashMap;

/**
 * The tables of a database that an ObserverRegistry watches, and where invalidated tables are
 * reported. No screen of this app observes a table, so nothing is reported yet.
 */
public final class TriggerTracker {
    public final AppDatabase_Impl database;
    public final LinkedHashMap tableMap;
    public final LinkedHashMap viewMap;
    public final String[] tableNames;
    public final boolean useTempTable;
    public final MethodReference onInvalidated;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public IndexedCallback refreshCallback;

    public TriggerTracker(AppDatabase_Impl database, LinkedHashMap tableMap, LinkedHashMap viewMap, String[] tableNames,
            boolean useTempTable, MethodReference onInvalidated) {
        this.database = database;
        this.tableMap = tableMap;
        this.viewMap = viewMap;
        this.tableNames = tableNames;
        this.useTempTable = useTempTable;
        this.onInvalidated = onInvalidated;
    }
}
