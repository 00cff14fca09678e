/*
 * Holds the flags and connection manager that are checked before database work, and subclasses
 * supply table creation. The database counts as open only while a connection manager exists and
 * reports itself open; a null manager means it was never opened.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Base of the app database: its connection and the settings PlayerUtils.performBlocking checks
 * before it runs a block.
 */
public abstract class RoomDatabaseBase {
    public boolean allowMainThreadQueries;
    public ConnectionManager connectionManager;
    /** Set while a suspending transaction runs on this thread; this app starts none. */
    public final ThreadLocal<Integer> suspendingTransactionId = new ThreadLocal<>();

    public abstract void createAllTables(SQLiteDatabase db);

    /** Always true: the connection is Android's own SQLiteOpenHelper. */
    public final boolean inCompatibilityMode() {
        return true;
    }

    public final boolean isOpenInternal() {
        return connectionManager != null && connectionManager.open;
    }
}
