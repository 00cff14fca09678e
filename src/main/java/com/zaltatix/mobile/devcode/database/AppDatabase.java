/*
 * Provides one lazily created database object with channel and notification DAOs. getInstance is
 * synchronized, so two first calls at once still build a single instance.
 */
package com.zaltatix.mobile.devcode.database;

import android.content.Context;

import unnamed.ChannelDao;
import unnamed.ConnectionManager;
import unnamed.NotificationDao;
import unnamed.RoomDatabaseBase;

/**
 * The app's one database (file "app_database"): channels and notifications. Screens call its
 * DAOs from onCreate, so queries on the main thread are allowed.
 */
public abstract class AppDatabase extends RoomDatabaseBase {
    public static AppDatabase instance;
    public Context context;

    public abstract ChannelDao channelDao();

    public abstract NotificationDao notificationDao();

    public static synchronized AppDatabase getInstance(Context context) {
        // One per application: a new Application context gets its own instance.
        Context app = context.getApplicationContext();
        // Any activity or service context resolves to the same application context, so every
        // screen shares this instance.
        if (instance == null || instance.context != app) {
            AppDatabase_Impl db = new AppDatabase_Impl();
            db.context = app;
            db.allowMainThreadQueries = true;
            // Version 1 under file name "app_database".
            db.connectionManager = new ConnectionManager(app, "app_database", 1, db);
            instance = db;
        }
        return instance;
    }
}
