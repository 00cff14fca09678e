/*
 * One TransactionBlock whose behaviour switches on kind, with the same key bound as the only query
 * argument in every case. The update kinds return the number of affected rows, the lookup returns
 * an entity or null, and any other kind throws.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * A one-row job by key, picked by kind. 0: marks the channel titled key as VIP (accessType
 * "vip"). 4: returns the stored notification with id key, or null. 5: marks that notification
 * as posted.
 */
public final class QueryByIdTask implements TransactionBlock {
    public final String key;
    public final int kind;

    public QueryByIdTask(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object run(SQLiteDatabase db) {
        String[] args = {key};
        ContentValues values = new ContentValues();
        switch (kind) {
            case 0:
                values.put("access_type", "vip");
                // Matches by title, so every channel sharing that title is updated.
                return db.update("channels", values, "title = ?", args);
            case 4:
                Cursor c = db.query("notifications", null, "id = ?", args, null, null, null);
                try {
                    // Only the first matching row is read; the cursor is closed in finally even if
                    // building the entity throws.
                    return c.moveToFirst() ? new NotificationEntity(c) : null;
                } finally {
                    c.close();
                }
            case 5:
                // SQLite has no boolean type, so the flag is stored as the integer 1.
                values.put("notified", true);
                return db.update("notifications", values, "id = ?", args);
            default:
                // Kinds 1 to 3 and any other value end here.
                throw new IllegalArgumentException("Unknown query " + kind);
        }
    }
}
