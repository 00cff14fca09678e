/*
 * Data access for the notifications table: getAll reads through the connection manager's readable
 * database, while insert and update take a database passed in, so the caller chooses the
 * connection and any transaction.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/** Reads and writes the stored notifications (table notifications). */
public final class NotificationDao {
    public final RoomDatabaseBase database;

    public NotificationDao(RoomDatabaseBase database) {
        this.database = database;
    }

    /** Every stored notification, the most recently stored first. */
    public final ArrayList<NotificationItem> getAll() {
        ArrayList<NotificationItem> list = new ArrayList<>();
        // A null column list selects every column in table order, which NotificationEntity(Cursor)
        // reads by index.
        Cursor c = database.connectionManager.getReadableDatabase().query("notifications", null, null, null, null, null, "created_at DESC");
        try {
            while (c.moveToNext()) {
                list.add(new NotificationEntity(c));
            }
        } finally {
            // Closed in finally, so a row that fails to read still frees the cursor.
            c.close();
        }
        return list;
    }

    public final long insert(SQLiteDatabase db, NotificationEntity entity) {
        // insertOrThrow throws SQLException instead of returning -1 when the row can't be
        // inserted.
        return db.insertOrThrow("notifications", null, entity.toValues());
    }

    /** Overwrites the row with the entity's id; returns the number of rows changed. */
    public final int update(SQLiteDatabase db, NotificationEntity entity) {
        // Matches on id only; the result is 0 when no row has that id.
        return db.update("notifications", entity.toValues(), "id = ?", new String[]{entity.id});
    }
}
