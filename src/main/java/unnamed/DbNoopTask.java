/*
 * Transaction block that empties the notifications table only when kind is 2 and returns the
 * number of rows deleted. Other kinds throw IllegalArgumentException.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * The path taken when no NOT IN query can be built. 2: the server lists no notification ids, so
 * every stored notification is one it no longer lists and is removed.
 */
public final class DbNoopTask implements TransactionBlock {
    public final int kind;

    public DbNoopTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object run(SQLiteDatabase db) {
        if (kind != 2) {
            throw new IllegalArgumentException("Unknown task " + kind);
        }
        // A null where clause matches every row, so the whole table is cleared.
        return db.delete("notifications", null, null);
    }
}
