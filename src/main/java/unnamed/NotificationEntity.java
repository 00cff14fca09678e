/*
 * Extends NotificationItem with local state and converts to and from a notifications row: the
 * Cursor constructor reads columns by index and toValues writes them by name, so both must agree
 * with the table's column order.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A stored notification, a row of the notifications table: the fetched fields plus whether it was
 * read, whether it was posted as a system notification, and when it was first stored.
 */
public final class NotificationEntity extends NotificationItem {
    public boolean read;
    public boolean notified;
    public long createdAt;

    public NotificationEntity(String id, String title, String message, String timestamp, int iconRes,
            boolean read, boolean notified, long createdAt) {
        super(id, title, message, timestamp, iconRes);
        this.read = read;
        this.notified = notified;
        this.createdAt = createdAt;
    }

    /** Reads the cursor's row; its columns come in the table's order. */
    public NotificationEntity(Cursor c) {
        // Index order is id, title, message, timestamp, icon, is_read, notified, created_at; the
        // flags are stored as integers, and any non-zero value reads as true.
        this(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4),
                c.getInt(5) != 0, c.getInt(6) != 0, c.getLong(7));
    }

    public final ContentValues toValues() {
        ContentValues v = new ContentValues();
        v.put("id", id);
        v.put("title", title);
        v.put("message", message);
        v.put("timestamp", timestamp);
        v.put("icon", iconRes);
        v.put("is_read", read);
        v.put("notified", notified);
        // Every column is written, so an update also overwrites is_read, notified and created_at.
        v.put("created_at", createdAt);
        return v;
    }
}
