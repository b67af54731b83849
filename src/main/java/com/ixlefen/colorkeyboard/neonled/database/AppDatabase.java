/*
 * Declares the Room database for the keyboard's stored data as an abstract class: one accessor per
 * DAO, two aliases under other names, and static entry points that forward to a single shared
 * DatabaseProvider. The concrete subclass supplies the accessors, and each migration constant
 * carries the version its upgrade starts from.
 */
package com.ixlefen.colorkeyboard.neonled.database;

import dao.ClipItemDao;
import dao.GifHistoryDao;
import app.database.dao.LanguageDao;
import app.database.dao.RecaptchaClientProvider;
import app.database.dao.ShortcutStyleDao;
import app.database.dao.ThemeReportStore;
import app.database.dao.ViewBindingHolder;

import android.content.Context;

import androidx.room.RoomDatabase;

import schema.DatabaseMigration;

public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    public abstract ThemeReportStore themeDao();

    public abstract LanguageDao languageDao();

    public abstract ViewBindingHolder noteDao();

    public abstract RecaptchaClientProvider shortcutDao();

    public abstract ShortcutStyleDao styleDao();

    /**
     * styleDao and emojiFavouriteDao share the ShortcutStyleDao type, and the concrete subclass
     * tells them apart only by the int it passes when building each one.
     */
    public abstract ShortcutStyleDao emojiFavouriteDao();

    public abstract ClipItemDao clipItemDao();

    /** themeDao and emojiFavouriteDao under the names ThemeLoader calls them by. */
    public ThemeReportStore themeReportStore() {
        return themeDao();
    }

    public ShortcutStyleDao shortcutStyleDao() {
        return emojiFavouriteDao();
    }

    public abstract GifHistoryDao gifHistoryDao();

    public static final DatabaseProvider companion = new DatabaseProvider();
    /**
     * Companion is the same object as companion, so both names reach one provider and its state.
     */
    public static final DatabaseProvider Companion = companion;

    public static AppDatabase getDatabase(Context context) {
        return companion.getDatabase(context);
    }

    public static AppDatabase getInstance(Context context) {
        return companion.getInstance(context);
    }

    /**
     * Each migration is built from its starting version alone; the constant's name gives the
     * range, for example 7 to 8.
     */
    public static final DatabaseMigration MIGRATION_7_8 = new DatabaseMigration(7);
    public static final DatabaseMigration MIGRATION_8_9 = new DatabaseMigration(8);
    public static final DatabaseMigration MIGRATION_9_10 = new DatabaseMigration(9);
    public static final DatabaseMigration MIGRATION_10_11 = new DatabaseMigration(10);
    public static final DatabaseMigration MIGRATION_11_12 = new DatabaseMigration(11);
    public static final DatabaseMigration MIGRATION_12_13 = new DatabaseMigration(12);

}
