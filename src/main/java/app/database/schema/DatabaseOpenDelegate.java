/*
 * Supplies Room's open helper with the schema steps for two separate SQLite databases, chosen by
 * databaseId: 0 gets the WorkManager job tables and any other id gets eight app tables such as
 * tbl_theme, clip_items and gif_history. RoomOpenHelper drives the calls in a fixed order. For a
 * new file it calls createAllTables and then onCreate. Around migrations it calls onPreMigrate
 * before and onValidateSchema after, a destructive reset calls dropAllTables before the tables are
 * recreated, and onOpen comes last once the file is usable. Each overridden method switches on the
 * same databaseId, so the create, drop and validate branches for one id must describe the same set
 * of tables. Notification steps reach the RoomDatabase held in database and call its registered
 * callbacks in list order.
 */
package app.database.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.work.impl.WorkDatabase_Impl;

import com.ixlefen.colorkeyboard.neonled.database.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * A single class serves both schemas, so every change to a table must be made in the matching
 * branch of createAllTables, dropAllTables and onValidateSchema together. For id 0, validation
 * moves out into validateWorkDatabase, while the app schema is checked inline in onValidateSchema.
 */
public final class DatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * For databaseId 0 this is cast to WorkDatabase_Impl, and for any other id to
     * AppDatabase_Impl, in dropAllTables, onCreate and onOpen. The instance given must therefore match
     * the id, or those casts throw ClassCastException.
     */
    public final RoomDatabase database;
    // 0 selects the WorkManager schema, any other value the app's own schema
    public final int databaseId;

    /**
     * Nothing here checks that roomDatabase and databaseId agree. A wrong pairing does not fail
     * until a callback step casts the instance, which means the constructor succeeds and the
     * failure shows up later when the file is created, reset or opened.
     */
    public DatabaseOpenDelegate(RoomDatabase roomDatabase, int baseValue, int databaseId) {
        // The integer goes to RoomOpenHelper.Delegate, which keeps it as the schema version for
        // this delegate, so the same number serves both schemas.
        super(baseValue);
        this.databaseId = databaseId;
        this.database = roomDatabase;
    }

    /**
     * Builds the expected description of each of the seven job tables and compares it with what
     * TableInfo.read finds in the open file. It stops at the first table that differs and returns
     * an invalid result naming that table. A valid result comes back only after Preference, the
     * seventh check, matches too.
     */
    private static RoomOpenHelper.ValidationResult validateWorkDatabase(SupportSQLiteDatabase database) {
        // Columns are keyed by name, so TableInfo comparison does not depend on the order of the
        // put calls. The constructor argument is only an initial capacity, not a limit.
        HashMap hashMap = new HashMap(2);
        // The first argument follows each column's position in the table's PRIMARY KEY clause in
        // createAllTables(): 1 for work_spec_id, 2 for prerequisite_id, and 0 for any column outside the key.
        // The boolean follows NOT NULL. Both must be kept in step with the CREATE statement, or a
        // freshly created database will not match this description.
        hashMap.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
        hashMap.put("prerequisite_id", new TableInfo.Column("prerequisite_id", "TEXT", true, 2, null, 1));
        HashSet hashSet = new HashSet(2);
        // Both foreign keys point at WorkSpec.id with CASCADE on update and on delete, to match
        // the two FOREIGN KEY clauses in the CREATE statement. For example, deleting WorkSpec row
        // "a" removes every Dependency row where "a" is either the dependent work or its
        // prerequisite.
        hashSet.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        hashSet.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
        HashSet hashSet2 = new HashSet(2);
        // These index names must equal the names created in createAllTables(). Each is passed false, and each
        // index there is a plain CREATE INDEX rather than CREATE UNIQUE INDEX.
        hashSet2.add(new TableInfo.Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id")));
        hashSet2.add(new TableInfo.Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id")));
        TableInfo tableInfo = new TableInfo("Dependency", hashMap, hashSet, hashSet2);
        // The file's actual schema is read from SQLite at this point. Whatever a migration left
        // behind is therefore what gets compared, not what createAllTables would have made.
        TableInfo tableInfoRead = TableInfo.read(database, "Dependency");
        // On a mismatch, the message carries the class the table maps to, the expected description
        // and the description found. This lets a failing migration be traced to the exact column,
        // key or index that differs.
        if (!tableInfo.equals(tableInfoRead)) {
            return new RoomOpenHelper.ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
        }
        // WorkSpec has 25 columns, and id is its sole primary key at position 1. Most columns are
        // declared NOT NULL, so true is passed for them; the exceptions are marked below.
        HashMap hashMap2 = new HashMap(25);
        hashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap2.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        hashMap2.put("worker_class_name", new TableInfo.Column("worker_class_name", "TEXT", true, 0, null, 1));
        // input_merger_class_name passes false because its CREATE definition lacks NOT NULL.
        // required_network_type and content_uri_triggers below are nullable for the same reason.
        hashMap2.put("input_merger_class_name", new TableInfo.Column("input_merger_class_name", "TEXT", false, 0, null, 1));
        hashMap2.put("input", new TableInfo.Column("input", "BLOB", true, 0, null, 1));
        hashMap2.put("output", new TableInfo.Column("output", "BLOB", true, 0, null, 1));
        hashMap2.put("initial_delay", new TableInfo.Column("initial_delay", "INTEGER", true, 0, null, 1));
        hashMap2.put("interval_duration", new TableInfo.Column("interval_duration", "INTEGER", true, 0, null, 1));
        hashMap2.put("flex_duration", new TableInfo.Column("flex_duration", "INTEGER", true, 0, null, 1));
        hashMap2.put("run_attempt_count", new TableInfo.Column("run_attempt_count", "INTEGER", true, 0, null, 1));
        hashMap2.put("backoff_policy", new TableInfo.Column("backoff_policy", "INTEGER", true, 0, null, 1));
        hashMap2.put("backoff_delay_duration", new TableInfo.Column("backoff_delay_duration", "INTEGER", true, 0, null, 1));
        hashMap2.put("period_start_time", new TableInfo.Column("period_start_time", "INTEGER", true, 0, null, 1));
        hashMap2.put("minimum_retention_duration", new TableInfo.Column("minimum_retention_duration", "INTEGER", true, 0, null, 1));
        hashMap2.put("schedule_requested_at", new TableInfo.Column("schedule_requested_at", "INTEGER", true, 0, null, 1));
        hashMap2.put("run_in_foreground", new TableInfo.Column("run_in_foreground", "INTEGER", true, 0, null, 1));
        hashMap2.put("out_of_quota_policy", new TableInfo.Column("out_of_quota_policy", "INTEGER", true, 0, null, 1));
        hashMap2.put("required_network_type", new TableInfo.Column("required_network_type", "INTEGER", false, 0, null, 1));
        hashMap2.put("requires_charging", new TableInfo.Column("requires_charging", "INTEGER", true, 0, null, 1));
        hashMap2.put("requires_device_idle", new TableInfo.Column("requires_device_idle", "INTEGER", true, 0, null, 1));
        hashMap2.put("requires_battery_not_low", new TableInfo.Column("requires_battery_not_low", "INTEGER", true, 0, null, 1));
        hashMap2.put("requires_storage_not_low", new TableInfo.Column("requires_storage_not_low", "INTEGER", true, 0, null, 1));
        hashMap2.put("trigger_content_update_delay", new TableInfo.Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
        hashMap2.put("trigger_max_content_delay", new TableInfo.Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
        hashMap2.put("content_uri_triggers", new TableInfo.Column("content_uri_triggers", "BLOB", false, 0, null, 1));
        // WorkSpec has no foreign keys of its own. The other job tables point at it, so its
        // foreign key set is empty.
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(2);
        // Two plain indices are expected here, on schedule_requested_at and period_start_time.
        // Their names must match the two CREATE INDEX statements that follow the WorkSpec table in
        // createAllTables.
        hashSet4.add(new TableInfo.Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at")));
        hashSet4.add(new TableInfo.Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time")));
        TableInfo tableInfo2 = new TableInfo("WorkSpec", hashMap2, hashSet3, hashSet4);
        TableInfo tableInfoRead2 = TableInfo.read(database, "WorkSpec");
        if (!tableInfo2.equals(tableInfoRead2)) {
            return new RoomOpenHelper.ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoRead2);
        }
        // WorkTag's key is the pair tag (position 1) and work_spec_id (position 2). One tag can
        // therefore label many WorkSpec rows, but the same tag/spec pair can be stored only once.
        HashMap hashMap3 = new HashMap(2);
        hashMap3.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, 1));
        hashMap3.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1));
        HashSet hashSet5 = new HashSet(1);
        hashSet5.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet hashSet6 = new HashSet(1);
        hashSet6.add(new TableInfo.Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id")));
        TableInfo tableInfo3 = new TableInfo("WorkTag", hashMap3, hashSet5, hashSet6);
        TableInfo tableInfoRead3 = TableInfo.read(database, "WorkTag");
        if (!tableInfo3.equals(tableInfoRead3)) {
            return new RoomOpenHelper.ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoRead3);
        }
        HashMap hashMap4 = new HashMap(2);
        hashMap4.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
        // system_id passes 0, so it is not part of the key. Two SystemIdInfo rows may share a
        // system_id as long as their work_spec_id differs.
        hashMap4.put("system_id", new TableInfo.Column("system_id", "INTEGER", true, 0, null, 1));
        HashSet hashSet7 = new HashSet(1);
        hashSet7.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        // SystemIdInfo and WorkProgress use work_spec_id as their whole primary key, so each holds
        // at most one row per WorkSpec. Neither gets an index in createAllTables(), so both are checked
        // with an empty index set.
        TableInfo tableInfo4 = new TableInfo("SystemIdInfo", hashMap4, hashSet7, new HashSet(0));
        TableInfo tableInfoRead4 = TableInfo.read(database, "SystemIdInfo");
        if (!tableInfo4.equals(tableInfoRead4)) {
            return new RoomOpenHelper.ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + tableInfo4 + "\n Found:\n" + tableInfoRead4);
        }
        // WorkName has the same shape as WorkTag: name (1) and work_spec_id (2) form the key,
        // there is a cascading foreign key to WorkSpec, and one index on work_spec_id.
        HashMap hashMap5 = new HashMap(2);
        hashMap5.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        hashMap5.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1));
        HashSet hashSet8 = new HashSet(1);
        hashSet8.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet hashSet9 = new HashSet(1);
        hashSet9.add(new TableInfo.Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id")));
        TableInfo tableInfo5 = new TableInfo("WorkName", hashMap5, hashSet8, hashSet9);
        TableInfo tableInfoRead5 = TableInfo.read(database, "WorkName");
        if (!tableInfo5.equals(tableInfoRead5)) {
            return new RoomOpenHelper.ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfoRead5);
        }
        HashMap hashMap6 = new HashMap(2);
        hashMap6.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
        hashMap6.put("progress", new TableInfo.Column("progress", "BLOB", true, 0, null, 1));
        HashSet hashSet10 = new HashSet(1);
        hashSet10.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        TableInfo tableInfo6 = new TableInfo("WorkProgress", hashMap6, hashSet10, new HashSet(0));
        TableInfo tableInfoRead6 = TableInfo.read(database, "WorkProgress");
        if (!tableInfo6.equals(tableInfoRead6)) {
            return new RoomOpenHelper.ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + tableInfo6 + "\n Found:\n" + tableInfoRead6);
        }
        // Preference stands alone, with no foreign keys and no indices. key is its sole primary
        // key, and long_value is nullable, matching the CREATE statement.
        HashMap hashMap7 = new HashMap(2);
        hashMap7.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        hashMap7.put("long_value", new TableInfo.Column("long_value", "INTEGER", false, 0, null, 1));
        TableInfo tableInfo7 = new TableInfo("Preference", hashMap7, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead7 = TableInfo.read(database, "Preference");
        // The test is the reverse of the earlier ones: a match here returns the valid result
        // because all six tables before it have already passed.
        if (tableInfo7.equals(tableInfoRead7)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfoRead7);
    }

    /**
     * Creates the tables, their indices and Room's bookkeeping table for the selected schema.
     * Every statement uses IF NOT EXISTS, so running it over a file that already has some of these
     * objects leaves them unchanged.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase database) {
        switch (this.databaseId) {
            case 0:
                // Dependency is created before WorkSpec even though it references it. SQLite
                // accepts a foreign key to a table that does not exist yet and resolves it only
                // when rows are written.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // The column list, NOT NULL flags and PRIMARY KEY here must stay identical to the
                // WorkSpec description in validateWorkDatabase, or a fresh file fails its own
                // validation.
                database.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                database.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                database.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // room_master_table holds a single row with id 42. When the file is opened,
                // RoomOpenHelper reads identity_hash from it and compares that value with the hash
                // it expects for this schema.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites the id 42 row, so calling this again after a reset
                // stores the current hash instead of adding a second row.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                break;
            default:
                // Each app table uses an AUTOINCREMENT integer id as its sole key, and every other
                // column is NOT NULL. This is why onValidateSchema passes position 1 for id, 0 for
                // the rest and true throughout.
                database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_language` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `locale` TEXT NOT NULL, `display_name` TEXT NOT NULL, `is_enable` INTEGER NOT NULL, `is_system_default` INTEGER NOT NULL, `icon_id` INTEGER NOT NULL, `icon_name` TEXT NOT NULL, `mode` TEXT NOT NULL, `extra_values` TEXT NOT NULL, `prefer_subtype` TEXT NOT NULL, `name_dictionary` TEXT NOT NULL)");
                // tbl_theme is the widest table, with 37 columns. color_degree is its only REAL
                // column, and the validator must list it as REAL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_theme` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iid` INTEGER NOT NULL, `id_online` TEXT NOT NULL, `key_theme` TEXT NOT NULL, `is_install` INTEGER NOT NULL, `is_local` INTEGER NOT NULL, `font_label` TEXT NOT NULL, `style_key` TEXT NOT NULL, `style_led` TEXT NOT NULL, `style_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `tag` TEXT NOT NULL, `image_thumbnail` TEXT NOT NULL, `type_background` TEXT NOT NULL, `background` TEXT NOT NULL, `type_background_key` TEXT NOT NULL, `is_function_key` INTEGER NOT NULL, `type_fun_background_key` TEXT NOT NULL, `fun_background_key` TEXT NOT NULL, `type_fun_label_key` TEXT NOT NULL, `fun_label_key` TEXT NOT NULL, `background_key` TEXT NOT NULL, `blur` INTEGER NOT NULL, `color_degree` REAL NOT NULL, `color_speed` INTEGER NOT NULL, `color_space` INTEGER NOT NULL, `color_opacity` INTEGER NOT NULL, `effect` TEXT NOT NULL, `icon` TEXT NOT NULL, `label` TEXT NOT NULL, `sound` TEXT NOT NULL, `type_label` TEXT NOT NULL, `bg_emoji` TEXT NOT NULL, `bg_opacity` TEXT NOT NULL, `bg_scale` TEXT NOT NULL, `speed` TEXT NOT NULL, `space` TEXT NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_shortcut` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shortcut` TEXT NOT NULL, `replace_text` TEXT NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iid` INTEGER NOT NULL, `content` TEXT NOT NULL, `note` TEXT NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_style` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iid` INTEGER NOT NULL, `key_style` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `path` TEXT NOT NULL, `is_premium` INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_emoji_favourite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `contentEmoji` TEXT NOT NULL, `numFavourite` INTEGER NOT NULL, `tag` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `clip_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `mime_type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, `guide` INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `gif_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gif_id` TEXT NOT NULL, `gif_url` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
                // The app schema writes its own hash into the same table name. Each file keeps its
                // own row 42, because the two schemas live in separate databases.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e399945b7b6510eb2848aa28d9dccd4')");
                break;
        }
    }

    /**
     * Removes every table of the selected schema for a destructive reset, then notifies the
     * database's callbacks. Room recreates the tables afterwards through createAllTables. The
     * bookkeeping table is not dropped here; its row is replaced when the schema is recreated.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase database) {
        switch (this.databaseId) {
            case 0:
                // The child tables that point at WorkSpec are listed here. IF EXISTS lets the drop
                // succeed on a file where a table is already missing.
                database.execSQL("DROP TABLE IF EXISTS `Dependency`");
                database.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                database.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                database.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                database.execSQL("DROP TABLE IF EXISTS `WorkName`");
                database.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                database.execSQL("DROP TABLE IF EXISTS `Preference`");
                // A RoomDatabase of any other class passed with id 0 fails this cast with
                // ClassCastException, after the tables have already been dropped.
                WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.database;
                // A null list skips the notification step. Otherwise each callback hears of the
                // destructive reset in list order, on the same connection that dropped the tables.
                List workCallbacks = RoomInternals.callbacks(workDatabase_Impl);
                if (workCallbacks != null) {
                    int workCount = workCallbacks.size();
                    for (int index = 0; index < workCount; index++) {
                        ((RoomDatabase.Callback) workCallbacks.get(index)).onDestructiveMigration(database);
                    }
                    break;
                }
                break;
            default:
                // The list of dropped tables has to name every table created in the default branch
                // of createAllTables(). A table left off here would survive the drop and be kept by IF NOT
                // EXISTS when the schema is recreated.
                database.execSQL("DROP TABLE IF EXISTS `tbl_language`");
                database.execSQL("DROP TABLE IF EXISTS `tbl_theme`");
                database.execSQL("DROP TABLE IF EXISTS `tbl_shortcut`");
                database.execSQL("DROP TABLE IF EXISTS `tbl_note`");
                database.execSQL("DROP TABLE IF EXISTS `tbl_style`");
                database.execSQL("DROP TABLE IF EXISTS `tbl_emoji_favourite`");
                database.execSQL("DROP TABLE IF EXISTS `clip_items`");
                database.execSQL("DROP TABLE IF EXISTS `gif_history`");
                // As in the job branch, the cast happens after the drops, so an instance that does
                // not match the id throws only once the tables are gone.
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.database;
                List appCallbacks = appDatabase_Impl.callbacks();
                // A null list means no callback is told of the reset. Otherwise they are notified
                // in list order on the connection passed in.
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
     * Runs after createAllTables has built a new file. It creates no tables itself; it only passes
     * the new database to the registered callbacks so they can seed or adjust it.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase database) {
        switch (this.databaseId) {
            case 0:
                WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.database;
                List workCallbacks = RoomInternals.callbacks(workDatabase_Impl);
                // With a null list, creation finishes without any notification. Otherwise
                // callbacks run in index order, and an exception from one stops the later ones.
                if (workCallbacks != null) {
                    int workCount = workCallbacks.size();
                    for (int index = 0; index < workCount; index++) {
                        ((RoomDatabase.Callback) workCallbacks.get(index)).onCreate(database);
                    }
                    break;
                }
                break;
            default:
                // The app branch repeats the job branch through AppDatabase_Impl's own
                // callbacks(). A mismatched instance therefore throws here, on the first creation
                // of the file.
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

    /**
     * Runs once the file is created or migrated and validated. It prepares the connection, lets
     * the RoomDatabase attach to it through onDatabaseOpened, and then notifies callbacks, in that
     * order.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase database) {
        switch (this.databaseId) {
            case 0:
                WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.database;
                database.execSQL("PRAGMA foreign_keys = ON");
                RoomInternals.onDatabaseOpened((WorkDatabase_Impl) this.database, database);
                List workCallbacks = RoomInternals.callbacks((WorkDatabase_Impl) this.database);
                if (workCallbacks != null) {
                    int workCount = workCallbacks.size();
                    for (int index = 0; index < workCount; index++) {
                        ((RoomDatabase.Callback) workCallbacks.get(index)).onOpen(database);
                    }
                    break;
                }
                break;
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
     * Runs before migrations. Both branches make the same call, so databaseId does not change what
     * happens at this step.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase database) {
        switch (this.databaseId) {
            case 0:
                // DBUtil.dropFtsSyncTriggers removes Room's full-text sync triggers, so a
                // migration that alters tables is not blocked by triggers that refer to them.
                DBUtil.dropFtsSyncTriggers(database);
                break;
            default:
                DBUtil.dropFtsSyncTriggers(database);
                break;
        }
    }

    /**
     * Returns the outcome of comparing the expected tables with the file after a migration.
     * RoomOpenHelper treats an invalid result as a failed migration and reports its message.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        switch (this.databaseId) {
            case 0:
                // The job schema is checked by the helper above. This branch returns whatever
                // result that helper gives, whether valid or not.
                return validateWorkDatabase(database);
            default:
                // The app tables are checked in the order createAllTables() makes them, stopping at the first
                // mismatch. In each of them id is the sole primary key (1) and every column is NOT
                // NULL (true). None has foreign keys or indices, so both sets stay empty.
                HashMap hashMap = new HashMap(12);
                // Column positions in this map follow tbl_language's CREATE statement, and its 12
                // entries match the capacity given. A column added to the CREATE statement but not
                // here makes validation fail on a new file.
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
                // From here on, each table is checked the same way: the description is read from
                // the file, compared with the expected one, and the first difference is returned
                // with both descriptions.
                TableInfo tableInfoRead = TableInfo.read(database, "tbl_language");
                if (!tableInfo.equals(tableInfoRead)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_language(com.ixlefen.colorkeyboard.neonled.database.entities.LanguageEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
                }
                // The capacity of 37 matches tbl_theme's column count. The map still grows if a
                // column is added, but the CREATE statement must gain the same column.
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
                // color_degree is declared REAL. Changing its type on one side only, here or in
                // createAllTables, produces a mismatch on the next validation.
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
                // tbl_shortcut has three columns: id as key plus two NOT NULL text columns, with
                // no indices or foreign keys.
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
                // tbl_note has an iid integer column in addition to id, as do tbl_theme and
                // tbl_style. In all three, only id is part of the key.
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
                // tbl_style stores two NOT NULL INTEGER columns, width and height, next to its
                // text key and path columns.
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
                // Three of the column names in tbl_emoji_favourite are camelCase: contentEmoji,
                // numFavourite and isFavorite. They must be written exactly as in the CREATE
                // statement, because lookup in the map is by exact name.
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
                // clip_items keeps pinned and guide as NOT NULL INTEGER columns. The validator
                // expects INTEGER for both.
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
                // gif_history is the last table in creation order, so it is also the last table
                // checked.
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
                // As with Preference, a match on this final table returns the valid result,
                // because all seven tables before it have already passed.
                if (tableInfo8.equals(tableInfoRead8)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "gif_history(com.ixlefen.colorkeyboard.neonled.database.entities.GifHistoryEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + tableInfoRead8);
        }
    }
}
