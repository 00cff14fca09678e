/*
 * Callback type: run receives the open SQLiteDatabase and returns an Object.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Work that PlayerUtils.performBlocking runs on the open database; its result is returned. */
public interface TransactionBlock {
    Object run(SQLiteDatabase db);
}
