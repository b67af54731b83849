/*
 * Builds the Room database once, under a lock on AppDatabase.class, and returns the same instance
 * to every caller.
 */
package com.ixlefen.colorkeyboard.neonled.database;

import android.content.Context;

import androidx.room.Room;

/**
 * AppDatabase's companion: hands out the app's one database, built on first use and kept in
 * AppDatabase.instance. Screens query it on the UI thread, so main-thread queries are allowed.
 */
public final class DatabaseProvider {
    public static final String DATABASE_NAME = "app_database";

    public AppDatabase getDatabase(Context context) {
        // The lock covers both the null check and the build, so two threads can't each build a
        // database.
        synchronized (AppDatabase.class) {
            if (AppDatabase.instance == null) {
                // The application context keeps the static instance from holding an activity; the
                // migrations step through each version from 7 to 13 one at a time.
                AppDatabase.instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                        .addMigrations(AppDatabase.MIGRATION_7_8, AppDatabase.MIGRATION_8_9, AppDatabase.MIGRATION_9_10,
                                AppDatabase.MIGRATION_10_11, AppDatabase.MIGRATION_11_12, AppDatabase.MIGRATION_12_13)
                        .allowMainThreadQueries()
                        .build();
            }
            return AppDatabase.instance;
        }
    }

    /**
     * Another name for getDatabase.
     */
    public AppDatabase getInstance(Context context) {
        return getDatabase(context);
    }
}
