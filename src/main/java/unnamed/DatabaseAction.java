/*
 * Transaction block that deletes channel rows only when kind is 10 and returns the number of rows
 * deleted. Any other kind throws IllegalArgumentException.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * A database job picked by kind. 10 runs when the server sync fails: the stored server channels
 * are cleared, since the app shows no cached server data. Imported playlists stay.
 */
public final class DatabaseAction implements TransactionBlock {
    public final int kind;

    public DatabaseAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object run(SQLiteDatabase db) {
        if (kind != 10) {
            throw new IllegalArgumentException("Unknown database action " + kind);
        }
        // The NULL test keeps every row that has a playlist_name. The count that db.delete returns
        // is boxed as the result.
        return db.delete("channels", "playlist_name IS NULL", null);
    }
}
