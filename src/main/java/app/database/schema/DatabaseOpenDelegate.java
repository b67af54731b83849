package app.database.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ixlefen.colorkeyboard.neonled.database.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Serves the app's schema; each override switches on databaseId, whose default is the app. (The
 * WorkManager schema, id 0, is left out: WorkManager opens its own database.) Create, drop, open
 * and check must all cover the same
 * set of tables for a given id.
 */
public final class DatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * For the app's id this is cast to
     * AppDatabase_Impl, in dropAllTables, onCreate and onOpen. The instance passed to the constructor must therefore match
     * the id, or those casts throw ClassCastException.
     */
    public final RoomDatabase database;
    // any value but 0 selects the app's own schema
    public final int databaseId;

    /**
     * databaseId selects the branch in every override, and baseValue is passed to the superclass
     * unchanged.
     */
    public DatabaseOpenDelegate(RoomDatabase roomDatabase, int baseValue, int databaseId) {
        super(baseValue);
        this.databaseId = databaseId;
        this.database = roomDatabase;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase database) {
        // Creates the schema selected by databaseId. Every statement uses IF NOT EXISTS, so
        // running it over an existing database leaves those tables and their rows as they are.
        switch (this.databaseId) {
            default:
                database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_language` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `locale` TEXT NOT NULL, `display_name` TEXT NOT NULL, `is_enable` INTEGER NOT NULL, `is_system_default` INTEGER NOT NULL, `icon_id` INTEGER NOT NULL, `icon_name` TEXT NOT NULL, `mode` TEXT NOT NULL, `extra_values` TEXT NOT NULL, `prefer_subtype` TEXT NOT NULL, `name_dictionary` TEXT NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_theme` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iid` INTEGER NOT NULL, `id_online` TEXT NOT NULL, `key_theme` TEXT NOT NULL, `is_install` INTEGER NOT NULL, `is_local` INTEGER NOT NULL, `font_label` TEXT NOT NULL, `style_key` TEXT NOT NULL, `style_led` TEXT NOT NULL, `style_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `tag` TEXT NOT NULL, `image_thumbnail` TEXT NOT NULL, `type_background` TEXT NOT NULL, `background` TEXT NOT NULL, `type_background_key` TEXT NOT NULL, `is_function_key` INTEGER NOT NULL, `type_fun_background_key` TEXT NOT NULL, `fun_background_key` TEXT NOT NULL, `type_fun_label_key` TEXT NOT NULL, `fun_label_key` TEXT NOT NULL, `background_key` TEXT NOT NULL, `blur` INTEGER NOT NULL, `color_degree` REAL NOT NULL, `color_speed` INTEGER NOT NULL, `color_space` INTEGER NOT NULL, `color_opacity` INTEGER NOT NULL, `effect` TEXT NOT NULL, `icon` TEXT NOT NULL, `label` TEXT NOT NULL, `sound` TEXT NOT NULL, `type_label` TEXT NOT NULL, `bg_emoji` TEXT NOT NULL, `bg_opacity` TEXT NOT NULL, `bg_scale` TEXT NOT NULL, `speed` TEXT NOT NULL, `space` TEXT NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_shortcut` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shortcut` TEXT NOT NULL, `replace_text` TEXT NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iid` INTEGER NOT NULL, `content` TEXT NOT NULL, `note` TEXT NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_style` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iid` INTEGER NOT NULL, `key_style` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `path` TEXT NOT NULL, `is_premium` INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_emoji_favourite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `contentEmoji` TEXT NOT NULL, `numFavourite` INTEGER NOT NULL, `tag` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `clip_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `mime_type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, `guide` INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `gif_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gif_id` TEXT NOT NULL, `gif_url` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e399945b7b6510eb2848aa28d9dccd4')");
                break;
        }
    }

    /**
     * Drops every table of the selected schema and then walks the registered callback list, which
     * may be null. Each drop uses IF EXISTS, so a database that lacks some of these tables raises
     * no error.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase database) {
        switch (this.databaseId) {
            default:
                // The list of dropped tables has to name every table created in the default branch
                // of createAllTables(). A table left off here would survive the drop and then be kept by IF NOT
                // EXISTS when the schema is recreated.
                database.execSQL("DROP TABLE IF EXISTS `tbl_language`");
                database.execSQL("DROP TABLE IF EXISTS `tbl_theme`");
                database.execSQL("DROP TABLE IF EXISTS `tbl_shortcut`");
                database.execSQL("DROP TABLE IF EXISTS `tbl_note`");
                database.execSQL("DROP TABLE IF EXISTS `tbl_style`");
                database.execSQL("DROP TABLE IF EXISTS `tbl_emoji_favourite`");
                database.execSQL("DROP TABLE IF EXISTS `clip_items`");
                database.execSQL("DROP TABLE IF EXISTS `gif_history`");
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.database;
                List appCallbacks = appDatabase_Impl.callbacks();
                if (appCallbacks != null) {
                    int appCount = appCallbacks.size();
                    for (int index = 0; index < appCount; index++) {
                        ((RoomDatabase.Callback) appCallbacks.get(index)).onDestructiveMigration(database);
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Issues no SQL. It only walks the callback list when that list is non-null.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase database) {
        switch (this.databaseId) {
            default:
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.database;
                List appCallbacks = appDatabase_Impl.callbacks();
                if (appCallbacks != null) {
                    int appCount = appCallbacks.size();
                    for (int index = 0; index < appCount; index++) {
                        ((RoomDatabase.Callback) appCallbacks.get(index)).onCreate(database);
                    }
                    break;
                }
                break;
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase database) {
        switch (this.databaseId) {
            default:
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.database;
                appDatabase_Impl.onDatabaseOpened(database);
                List appCallbacks = ((AppDatabase_Impl) this.database).callbacks();
                if (appCallbacks != null) {
                    int appCount = appCallbacks.size();
                    for (int index = 0; index < appCount; index++) {
                        ((RoomDatabase.Callback) appCallbacks.get(index)).onOpen(database);
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Drops FTS sync triggers before a migration; the app has no FTS tables.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase database) {
        switch (this.databaseId) {
            default:
                DBUtil.dropFtsSyncTriggers(database);
                break;
        }
    }

    /**
     * Compares the expected description of each table with the one read from the open database. Id
     * The app's id checks the eight app tables here.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        switch (this.databaseId) {
            default:
                // The app tables are checked in the order createAllTables() creates them, stopping at the first
                // mismatch. In each of them id is the sole primary key (1) and every column is NOT
                // NULL (true). None has foreign keys or indices, so both sets stay empty.
                HashMap hashMap = new HashMap(12);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("locale", new TableInfo.Column("locale", "TEXT", true, 0, null, 1));
                hashMap.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, 1));
                hashMap.put("is_enable", new TableInfo.Column("is_enable", "INTEGER", true, 0, null, 1));
                hashMap.put("is_system_default", new TableInfo.Column("is_system_default", "INTEGER", true, 0, null, 1));
                hashMap.put("icon_id", new TableInfo.Column("icon_id", "INTEGER", true, 0, null, 1));
                hashMap.put("icon_name", new TableInfo.Column("icon_name", "TEXT", true, 0, null, 1));
                hashMap.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, 1));
                hashMap.put("extra_values", new TableInfo.Column("extra_values", "TEXT", true, 0, null, 1));
                hashMap.put("prefer_subtype", new TableInfo.Column("prefer_subtype", "TEXT", true, 0, null, 1));
                hashMap.put("name_dictionary", new TableInfo.Column("name_dictionary", "TEXT", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("tbl_language", hashMap, hashSet, hashSet2);
                TableInfo tableInfoRead = TableInfo.read(database, "tbl_language");
                if (!tableInfo.equals(tableInfoRead)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_language(com.ixlefen.colorkeyboard.neonled.database.entities.LanguageEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
                }
                HashMap hashMap2 = new HashMap(37);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("iid", new TableInfo.Column("iid", "INTEGER", true, 0, null, 1));
                hashMap2.put("id_online", new TableInfo.Column("id_online", "TEXT", true, 0, null, 1));
                hashMap2.put("key_theme", new TableInfo.Column("key_theme", "TEXT", true, 0, null, 1));
                hashMap2.put("is_install", new TableInfo.Column("is_install", "INTEGER", true, 0, null, 1));
                hashMap2.put("is_local", new TableInfo.Column("is_local", "INTEGER", true, 0, null, 1));
                hashMap2.put("font_label", new TableInfo.Column("font_label", "TEXT", true, 0, null, 1));
                hashMap2.put("style_key", new TableInfo.Column("style_key", "TEXT", true, 0, null, 1));
                hashMap2.put("style_led", new TableInfo.Column("style_led", "TEXT", true, 0, null, 1));
                hashMap2.put("style_id", new TableInfo.Column("style_id", "INTEGER", true, 0, null, 1));
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap2.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, 1));
                hashMap2.put("image_thumbnail", new TableInfo.Column("image_thumbnail", "TEXT", true, 0, null, 1));
                hashMap2.put("type_background", new TableInfo.Column("type_background", "TEXT", true, 0, null, 1));
                hashMap2.put("background", new TableInfo.Column("background", "TEXT", true, 0, null, 1));
                hashMap2.put("type_background_key", new TableInfo.Column("type_background_key", "TEXT", true, 0, null, 1));
                hashMap2.put("is_function_key", new TableInfo.Column("is_function_key", "INTEGER", true, 0, null, 1));
                hashMap2.put("type_fun_background_key", new TableInfo.Column("type_fun_background_key", "TEXT", true, 0, null, 1));
                hashMap2.put("fun_background_key", new TableInfo.Column("fun_background_key", "TEXT", true, 0, null, 1));
                hashMap2.put("type_fun_label_key", new TableInfo.Column("type_fun_label_key", "TEXT", true, 0, null, 1));
                hashMap2.put("fun_label_key", new TableInfo.Column("fun_label_key", "TEXT", true, 0, null, 1));
                hashMap2.put("background_key", new TableInfo.Column("background_key", "TEXT", true, 0, null, 1));
                hashMap2.put("blur", new TableInfo.Column("blur", "INTEGER", true, 0, null, 1));
                hashMap2.put("color_degree", new TableInfo.Column("color_degree", "REAL", true, 0, null, 1));
                hashMap2.put("color_speed", new TableInfo.Column("color_speed", "INTEGER", true, 0, null, 1));
                hashMap2.put("color_space", new TableInfo.Column("color_space", "INTEGER", true, 0, null, 1));
                hashMap2.put("color_opacity", new TableInfo.Column("color_opacity", "INTEGER", true, 0, null, 1));
                hashMap2.put("effect", new TableInfo.Column("effect", "TEXT", true, 0, null, 1));
                hashMap2.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                hashMap2.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
                hashMap2.put("sound", new TableInfo.Column("sound", "TEXT", true, 0, null, 1));
                hashMap2.put("type_label", new TableInfo.Column("type_label", "TEXT", true, 0, null, 1));
                hashMap2.put("bg_emoji", new TableInfo.Column("bg_emoji", "TEXT", true, 0, null, 1));
                hashMap2.put("bg_opacity", new TableInfo.Column("bg_opacity", "TEXT", true, 0, null, 1));
                hashMap2.put("bg_scale", new TableInfo.Column("bg_scale", "TEXT", true, 0, null, 1));
                hashMap2.put("speed", new TableInfo.Column("speed", "TEXT", true, 0, null, 1));
                hashMap2.put("space", new TableInfo.Column("space", "TEXT", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("tbl_theme", hashMap2, hashSet3, hashSet4);
                TableInfo tableInfoRead2 = TableInfo.read(database, "tbl_theme");
                if (!tableInfo2.equals(tableInfoRead2)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_theme(com.ixlefen.colorkeyboard.neonled.database.entities.ThemeEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoRead2);
                }
                HashMap hashMap3 = new HashMap(3);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("shortcut", new TableInfo.Column("shortcut", "TEXT", true, 0, null, 1));
                hashMap3.put("replace_text", new TableInfo.Column("replace_text", "TEXT", true, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo tableInfo3 = new TableInfo("tbl_shortcut", hashMap3, hashSet5, hashSet6);
                TableInfo tableInfoRead3 = TableInfo.read(database, "tbl_shortcut");
                if (!tableInfo3.equals(tableInfoRead3)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_shortcut(com.ixlefen.colorkeyboard.neonled.database.entities.ShortcutEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoRead3);
                }
                HashMap hashMap4 = new HashMap(4);
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("iid", new TableInfo.Column("iid", "INTEGER", true, 0, null, 1));
                hashMap4.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                hashMap4.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                TableInfo tableInfo4 = new TableInfo("tbl_note", hashMap4, hashSet7, hashSet8);
                TableInfo tableInfoRead4 = TableInfo.read(database, "tbl_note");
                if (!tableInfo4.equals(tableInfoRead4)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_note(com.ixlefen.colorkeyboard.neonled.database.entities.NoteEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + tableInfoRead4);
                }
                HashMap hashMap5 = new HashMap(7);
                hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap5.put("iid", new TableInfo.Column("iid", "INTEGER", true, 0, null, 1));
                hashMap5.put("key_style", new TableInfo.Column("key_style", "TEXT", true, 0, null, 1));
                hashMap5.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
                hashMap5.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
                hashMap5.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                hashMap5.put("is_premium", new TableInfo.Column("is_premium", "INTEGER", true, 0, null, 1));
                HashSet hashSet9 = new HashSet(0);
                HashSet hashSet10 = new HashSet(0);
                TableInfo tableInfo5 = new TableInfo("tbl_style", hashMap5, hashSet9, hashSet10);
                TableInfo tableInfoRead5 = TableInfo.read(database, "tbl_style");
                if (!tableInfo5.equals(tableInfoRead5)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_style(com.ixlefen.colorkeyboard.neonled.database.entities.StyleKeyEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfoRead5);
                }
                HashMap hashMap6 = new HashMap(6);
                hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap6.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap6.put("contentEmoji", new TableInfo.Column("contentEmoji", "TEXT", true, 0, null, 1));
                hashMap6.put("numFavourite", new TableInfo.Column("numFavourite", "INTEGER", true, 0, null, 1));
                hashMap6.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, 1));
                hashMap6.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                TableInfo tableInfo6 = new TableInfo("tbl_emoji_favourite", hashMap6, hashSet11, hashSet12);
                TableInfo tableInfoRead6 = TableInfo.read(database, "tbl_emoji_favourite");
                if (!tableInfo6.equals(tableInfoRead6)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_emoji_favourite(com.ixlefen.colorkeyboard.neonled.database.entities.EmojiModelEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + tableInfoRead6);
                }
                HashMap hashMap7 = new HashMap(6);
                hashMap7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap7.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                hashMap7.put("mime_type", new TableInfo.Column("mime_type", "TEXT", true, 0, null, 1));
                hashMap7.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                hashMap7.put("pinned", new TableInfo.Column("pinned", "INTEGER", true, 0, null, 1));
                hashMap7.put("guide", new TableInfo.Column("guide", "INTEGER", true, 0, null, 1));
                HashSet hashSet13 = new HashSet(0);
                HashSet hashSet14 = new HashSet(0);
                TableInfo tableInfo7 = new TableInfo("clip_items", hashMap7, hashSet13, hashSet14);
                TableInfo tableInfoRead7 = TableInfo.read(database, "clip_items");
                if (!tableInfo7.equals(tableInfoRead7)) {
                    return new RoomOpenHelper.ValidationResult(false, "clip_items(com.ixlefen.colorkeyboard.neonled.database.entities.ClipItemEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfoRead7);
                }
                HashMap hashMap8 = new HashMap(6);
                hashMap8.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap8.put("gif_id", new TableInfo.Column("gif_id", "TEXT", true, 0, null, 1));
                hashMap8.put("gif_url", new TableInfo.Column("gif_url", "TEXT", true, 0, null, 1));
                hashMap8.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
                hashMap8.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
                hashMap8.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                HashSet hashSet15 = new HashSet(0);
                HashSet hashSet16 = new HashSet(0);
                TableInfo tableInfo8 = new TableInfo("gif_history", hashMap8, hashSet15, hashSet16);
                TableInfo tableInfoRead8 = TableInfo.read(database, "gif_history");
                // Reaching this table means the seven before it matched, so equality here is the
                // only path that reports the app schema as valid.
                if (tableInfo8.equals(tableInfoRead8)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "gif_history(com.ixlefen.colorkeyboard.neonled.database.entities.GifHistoryEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + tableInfoRead8);
        }
    }
}
