/*
 * Suspend frame that does a database block on the readable or writable connection and returns the
 * block's result, optionally wrapped in a transaction.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * The work of PlayerUtils.performBlocking as a suspend frame: runs block on the database, inside
 * a transaction when inTransaction is set, and returns its result.
 */
public final class PerformBlockingTask extends SuspendFrame {
    public final TransactionBlock block;
    public final RoomDatabaseBase database;
    public final boolean isReadOnly;
    public final boolean inTransaction;

    public PerformBlockingTask(Continuation completion, TransactionBlock block, RoomDatabaseBase database,
            boolean isReadOnly, boolean inTransaction) {
        super(completion);
        this.block = block;
        this.database = database;
        this.isReadOnly = isReadOnly;
        this.inTransaction = inTransaction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ConnectionManager connection = database.connectionManager;
        // Read-only work takes the readable database, everything else the writable one.
        SQLiteDatabase db = isReadOnly ? connection.getReadableDatabase() : connection.getWritableDatabase();
        if (!inTransaction) {
            // Without a transaction the block runs directly, and its exceptions pass straight
            // through.
            return block.run(db);
        }
        db.beginTransaction();
        try {
            Object value = block.run(db);
            // Marked successful only after block returns; if it throws, endTransaction in finally
            // rolls the work back.
            db.setTransactionSuccessful();
            return value;
        } finally {
            db.endTransaction();
        }
    }
}
