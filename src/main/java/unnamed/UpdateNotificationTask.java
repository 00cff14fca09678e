/*
 * Wraps one DAO write as a TransactionBlock, so it runs on the database the caller hands over; the
 * DAO's return value becomes the block's result.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Stores a notification through its DAO: kind 1 inserts it, 0 overwrites the row with its id. */
public final class UpdateNotificationTask implements TransactionBlock {
    public final NotificationDao dao;
    public final NotificationEntity entity;
    public final int kind;

    public UpdateNotificationTask(NotificationDao dao, NotificationEntity entity, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public final Object run(SQLiteDatabase db) {
        // Every kind other than 1, not only 0, takes the update path.
        return kind == 1 ? dao.insert(db, entity) : dao.update(db, entity);
    }
}
