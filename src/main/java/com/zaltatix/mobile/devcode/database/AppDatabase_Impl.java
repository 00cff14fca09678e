/*
 * Defines the version-1 schema of two tables and builds each DAO once per database object; the
 * accessors return those same DAOs.
 */
package com.zaltatix.mobile.devcode.database;

import android.database.sqlite.SQLiteDatabase;

import unnamed.ChannelDao;
import unnamed.NotificationDao;

/** The database's tables and DAOs; useTempTable is the setting an ObserverRegistry reads. */
public final class AppDatabase_Impl extends AppDatabase {
    public final boolean useTempTable = true;
    /**
     * Built in field initializers, before getInstance sets context and connectionManager on this
     * object.
     */
    public final ChannelDao channels = new ChannelDao(this);
    public final NotificationDao notifications = new NotificationDao(this);

    @Override
    public final void createAllTables(SQLiteDatabase db) {
        // number and favorite are NOT NULL, so every channel row needs both; id is generated when
        // a row is inserted.
        db.execSQL("CREATE TABLE channels (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, stream_url TEXT, "
                + "stream_type TEXT, logo_url TEXT, category TEXT, group_name TEXT, quality TEXT, description TEXT, "
                + "access_type TEXT, playlist_name TEXT, number INTEGER NOT NULL, favorite INTEGER NOT NULL)");
        // The text id is the primary key, so two notifications cannot share an id.
        db.execSQL("CREATE TABLE notifications (id TEXT PRIMARY KEY NOT NULL, title TEXT, message TEXT, "
                + "timestamp TEXT, icon INTEGER NOT NULL, is_read INTEGER NOT NULL, notified INTEGER NOT NULL, "
                + "created_at INTEGER NOT NULL)");
    }

    @Override
    public final ChannelDao channelDao() {
        return channels;
    }

    @Override
    public final NotificationDao notificationDao() {
        return notifications;
    }
}
