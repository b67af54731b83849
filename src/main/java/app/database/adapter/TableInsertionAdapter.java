/*
 * Gives Room an insert statement and a binder for each app table by reusing that table's update
 * adapter. createQuery supplies the INSERT text. bind sends the entity through the row adapter,
 * wrapped so that bindings past the insert's placeholders are dropped. Room's
 * EntityInsertionAdapter compiles the query once and then calls bind before each insert. As a
 * result, createQuery, columnCount and the constructor's adapter choice must agree for every kind.
 */
package app.database.adapter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.dao.EmojiFavouriteEntityAdapter;
import app.database.dao.EntityDeleteUpdateAdapter;
import app.database.dao.LanguageEntityAdapter;
import app.database.dao.NoteDeleteUpdateAdapter;
import app.database.dao.ShortcutDeleteUpdateAdapter;
import app.database.dao.StyleDeleteUpdateAdapter;
import app.database.dao.ThemeDeleteUpdateAdapter;

/**
 * The insertion adapter of every app table, picked by kind: 7 clip_items, 8 tbl_emoji_favourite,
 * 9 gif_history, 10 tbl_language, 11 tbl_note, 12 tbl_shortcut, 13 tbl_style, 14 tbl_theme.
 * The columns are bound by the table's update adapter, which binds them in the same order; its
 * trailing WHERE id is dropped. An id of 0 becomes NULL, so SQLite assigns the next id.
 */
public final class TableInsertionAdapter extends EntityInsertionAdapter {
    /**
     * Decides the query, the column count and the row adapter. All three switches must be kept in
     * step when a table changes.
     */
    public final int kind;
    public final Object dao;
    /**
     * Typed Object because the adapters share no type here; bind casts it back according to kind.
     */
    private final Object rowAdapter;

    public TableInsertionAdapter(Object dao, RoomDatabase roomDatabase, int kind) {
        // The base class keeps the database so that the compiled statement comes from it.
        super(roomDatabase);
        this.kind = kind;
        this.dao = dao;
        switch (kind) {
            // Kinds 7 and 9 use the same adapter class, told apart by its own kind argument (1 or
            // 2). Only that class receives the dao.
            case 7: this.rowAdapter = new EntityDeleteUpdateAdapter(dao, roomDatabase, 1); break;
            case 8: this.rowAdapter = new EmojiFavouriteEntityAdapter(roomDatabase, 1); break;
            case 9: this.rowAdapter = new EntityDeleteUpdateAdapter(dao, roomDatabase, 2); break;
            case 10: this.rowAdapter = new LanguageEntityAdapter(roomDatabase, 1); break;
            case 11: this.rowAdapter = new NoteDeleteUpdateAdapter(roomDatabase, 1); break;
            case 12: this.rowAdapter = new ShortcutDeleteUpdateAdapter(roomDatabase, 1); break;
            case 13: this.rowAdapter = new StyleDeleteUpdateAdapter(roomDatabase, 1); break;
            case 14: this.rowAdapter = new ThemeDeleteUpdateAdapter(roomDatabase, 1); break;
            // Unknown kinds fail here, so the default branches of createQuery and bind only ever
            // see kind 14.
            default: throw new IllegalArgumentException("No table for kind " + kind);
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            // OR ABORT makes a constraint conflict, such as an id that already exists, fail the
            // insert with an exception.
            case 7: return "INSERT OR ABORT INTO `clip_items` (`id`,`content`,`mime_type`,`timestamp`,`pinned`,`guide`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 8: return "INSERT OR ABORT INTO `tbl_emoji_favourite` (`id`,`name`,`contentEmoji`,`numFavourite`,`tag`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?)";
            // gif_history alone uses OR REPLACE, so a conflicting row is replaced instead of
            // making the insert fail.
            case 9: return "INSERT OR REPLACE INTO `gif_history` (`id`,`gif_id`,`gif_url`,`width`,`height`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 10: return "INSERT OR ABORT INTO `tbl_language` (`id`,`name`,`locale`,`display_name`,`is_enable`,`is_system_default`,`icon_id`,`icon_name`,`mode`,`extra_values`,`prefer_subtype`,`name_dictionary`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            case 11: return "INSERT OR ABORT INTO `tbl_note` (`id`,`iid`,`content`,`note`) VALUES (nullif(?, 0),?,?,?)";
            case 12: return "INSERT OR ABORT INTO `tbl_shortcut` (`id`,`shortcut`,`replace_text`) VALUES (nullif(?, 0),?,?)";
            case 13: return "INSERT OR ABORT INTO `tbl_style` (`id`,`iid`,`key_style`,`width`,`height`,`path`,`is_premium`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            // Thirty-seven placeholders, which must equal columnCount's 37 for kind 14.
            default: return "INSERT OR ABORT INTO `tbl_theme` (`id`,`iid`,`id_online`,`key_theme`,`is_install`,`is_local`,`font_label`,`style_key`,`style_led`,`style_id`,`name`,`tag`,`image_thumbnail`,`type_background`,`background`,`type_background_key`,`is_function_key`,`type_fun_background_key`,`fun_background_key`,`type_fun_label_key`,`fun_label_key`,`background_key`,`blur`,`color_degree`,`color_speed`,`color_space`,`color_opacity`,`effect`,`icon`,`label`,`sound`,`type_label`,`bg_emoji`,`bg_opacity`,`bg_scale`,`speed`,`space`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /** The number of columns of the kind's table, id included. */
    private int columnCount() {
        // Must equal the placeholder count of the kind's INSERT. For example, kind 12 has 3 (id,
        // shortcut, replace_text), so the update adapter's binding at index 4 is dropped.
        switch (this.kind) {
            case 10: return 12;
            case 11: return 4;
            case 12: return 3;
            case 13: return 7;
            case 14: return 37;
            // Kinds 7, 8 and 9 each insert six columns.
            default: return 6;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // A new wrapper is made for each bind call, around the statement Room passes in.
        SupportSQLiteStatement columns = new ColumnsOnly(statement, columnCount());
        switch (this.kind) {
            // Kinds 7 and 9 share this cast because both hold an EntityDeleteUpdateAdapter.
            case 7: case 9: ((EntityDeleteUpdateAdapter) this.rowAdapter).bind(columns, entity); break;
            case 8: ((EmojiFavouriteEntityAdapter) this.rowAdapter).bind(columns, entity); break;
            case 10: ((LanguageEntityAdapter) this.rowAdapter).bind(columns, entity); break;
            case 11: ((NoteDeleteUpdateAdapter) this.rowAdapter).bind(columns, entity); break;
            case 12: ((ShortcutDeleteUpdateAdapter) this.rowAdapter).bind(columns, entity); break;
            case 13: ((StyleDeleteUpdateAdapter) this.rowAdapter).bind(columns, entity); break;
            default: ((ThemeDeleteUpdateAdapter) this.rowAdapter).bind(columns, entity); break;
        }
    }

    /** Passes the column bindings through and drops the update's WHERE id (index columns + 1). */
    private static final class ColumnsOnly implements SupportSQLiteStatement {
        private final SupportSQLiteStatement target;
        private final int columns;

        ColumnsOnly(SupportSQLiteStatement target, int columns) {
            this.target = target;
            this.columns = columns;
        }

        /**
         * SQLite bind indexes start at 1, so indexes 1 through columns go through. For example,
         * kind 11's update binds indexes 1 to 4 plus the WHERE id at 5, and that fifth binding is
         * skipped.
         */
        @Override public void bindLong(int index, long value) { if (index <= columns) target.bindLong(index, value); }
        @Override public void bindDouble(int index, double value) { if (index <= columns) target.bindDouble(index, value); }
        @Override public void bindString(int index, String value) { if (index <= columns) target.bindString(index, value); }
        @Override public void bindBlob(int index, byte[] value) { if (index <= columns) target.bindBlob(index, value); }
        @Override public void bindNull(int index) { if (index <= columns) target.bindNull(index); }
        /**
         * Clearing, closing and executing are forwarded unchanged; only the bind methods filter by
         * index.
         */
        @Override public void clearBindings() { target.clearBindings(); }
        @Override public void close() throws java.io.IOException { target.close(); }
        @Override public void execute() { target.execute(); }
        @Override public int executeUpdateDelete() { return target.executeUpdateDelete(); }
        @Override public long executeInsert() { return target.executeInsert(); }
        @Override public long simpleQueryForLong() { return target.simpleQueryForLong(); }
        @Override public String simpleQueryForString() { return target.simpleQueryForString(); }
    }
}
