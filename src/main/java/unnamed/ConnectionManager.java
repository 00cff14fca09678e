/*
 * A SQLiteOpenHelper subclass that hands table creation for a new file to the database object, and
 * that records in open that a connection has been opened.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the database file on Android's SQLite; a new file gets the database's tables. */
public final class ConnectionManager extends SQLiteOpenHelper {
    public final RoomDatabaseBase database;
    /**
     * Set true by onOpen, which SQLiteOpenHelper calls after any create or upgrade step; nothing
     * in this class resets it.
     */
    public boolean open;

    public ConnectionManager(Context context, String name, int version, RoomDatabaseBase database) {
        super(context, name, null, version);
        this.database = database;
    }

    /**
     * Returns this helper itself, so callers share the same instance.
     */
    public final SQLiteOpenHelper supportOpenHelper() {
        return this;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        database.createAllTables(db);
    }

    /** Version 1 is the only schema, so there is nothing to migrate. */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        open = true;
    }
}
