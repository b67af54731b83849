/*
 * Serves either tbl_shortcut or tbl_style from one class, chosen once by the constructor's kind. A
 * kind of 1 wires the shortcut delete/update adapters, and any other value wires the style ones,
 * each with its own insertion adapter and clear statement. findShortcuts, findLatestStyle and the
 * style insert name their tables in SQL, while deleteAll runs whichever clear statement was built.
 * Every read and write first asserts that it is off the main thread, and the writes run inside a
 * transaction that is ended in finally.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.theme.ShortcutEntity;
import app.theme.StyleEntity;

import adapters.ClearAllStatement;
import app.database.adapter.TableInsertionAdapter;

public final class ShortcutStyleDao {
    // 1 serves tbl_shortcut, any other value serves tbl_style
    public final int kind;
    /**
     * Both constructor paths assign every final field; only the classes behind the adapters and
     * the statement change with kind.
     */
    public final RoomDatabase database;
    public final TableInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter deleteAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    public final ClearAllStatement clearStatement;
    /** The database and the insertion adapter under the names DefaultDataLoader's seeding tasks use. */
    public final RoomDatabase __db;
    /**
     * Holds the same object as insertionAdapter.
     */
    public final TableInsertionAdapter __insertionAdapter;

    public ShortcutStyleDao(RoomDatabase roomDatabase, int i) {
        this.kind = i;
        // Set before the branch so that both paths fill it.
        this.__db = roomDatabase;
        // Every kind other than 1, including 0, takes the tbl_style path. The return ends
        // construction here because each final field may be assigned only once.
        if (i != 1) {
            this.database = roomDatabase;
            this.insertionAdapter = new TableInsertionAdapter(this, roomDatabase, 13);
            this.__insertionAdapter = this.insertionAdapter;
            this.deleteAdapter = new StyleDeleteUpdateAdapter(roomDatabase, 0);
            this.updateAdapter = new StyleDeleteUpdateAdapter(roomDatabase, 1);
            this.clearStatement = new ClearAllStatement(this, roomDatabase, 4);
            return;
        }
        this.database = roomDatabase;
        this.insertionAdapter = new TableInsertionAdapter(this, roomDatabase, 12);
        this.__insertionAdapter = this.insertionAdapter;
        // For kind 1 the shortcut adapters are built, with 0 for delete and 1 for update, as their
        // own kind field reads them.
        this.deleteAdapter = new ShortcutDeleteUpdateAdapter(roomDatabase, 0);
        this.updateAdapter = new ShortcutDeleteUpdateAdapter(roomDatabase, 1);
        this.clearStatement = new ClearAllStatement(this, roomDatabase, 3);
    }

    public final void deleteAll() {
        // Both branches run identical steps on clearStatement, so the result depends only on which
        // statement the constructor built, not on which case runs.
        switch (this.kind) {
            case 0:
                RoomDatabase roomDatabase = this.database;
                roomDatabase.assertNotMainThread();
                // The statement is acquired before the transaction. In finally, endTransaction() runs before
                // the statement is handed back through release(statement), even when the delete throws, and
                // setTransactionSuccessful() is reached only when the delete returns normally.
                SupportSQLiteStatement statement = this.clearStatement.acquire();
                roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    // break leaves the switch only after finally has run. A throw also skips the
                    // default branch, so the delete never runs twice.
                    break;
                } finally {
                    roomDatabase.endTransaction();
                    this.clearStatement.release(statement);
                }
            default:
                RoomDatabase roomDatabase2 = this.database;
                roomDatabase2.assertNotMainThread();
                SupportSQLiteStatement statement2 = this.clearStatement.acquire();
                roomDatabase2.beginTransaction();
                try {
                    statement2.executeUpdateDelete();
                    roomDatabase2.setTransactionSuccessful();
                    break;
                } finally {
                    roomDatabase2.endTransaction();
                    this.clearStatement.release(statement2);
                }
        }
    }

    public final ShortcutEntity[] findShortcuts(String str) {
        // Both sides are upper-cased, so ASCII letter case is ignored: "br*" becomes "BR*" and
        // matches a stored "brb" read as "BRB". GLOB wildcards * and ? in str stay active.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_shortcut WHERE UPPER(shortcut) GLOB UPPER(?)", 1);
        // A null pattern is bound as NULL, and a GLOB against NULL matches nothing, so the result
        // is an empty array.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        // The table is named in the SQL, so this reads tbl_shortcut whatever kind the DAO was
        // built with.
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int shortcutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortcut");
            int replaceTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "replace_text");
            // One slot per row, so no rows gives an empty array.
            ShortcutEntity[] shortcutEntityArr = new ShortcutEntity[cursor.getCount()];
            int i = 0;
            while (cursor.moveToNext()) {
                ShortcutEntity shortcutEntity = new ShortcutEntity();
                shortcutEntity.setId(cursor.getInt(idIndex));
                shortcutEntity.setShortcut(cursor.isNull(shortcutIndex) ? null : cursor.getString(shortcutIndex));
                shortcutEntity.setReplaceText(cursor.isNull(replaceTextIndex) ? null : cursor.getString(replaceTextIndex));
                shortcutEntityArr[i] = shortcutEntity;
                i++;
            }
            return shortcutEntityArr;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final StyleEntity findLatestStyle() {
        // The row with the highest iid is returned; among rows with equal iid values, SQLite may
        // return any one of them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_style ORDER BY iid DESC LIMIT 1", 0);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int iidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iid");
            int keyStyleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_style");
            int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int isPremiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_premium");
            StyleEntity styleEntity = null;
            // moveToFirst returns false on an empty table, which leaves the result null.
            if (cursor.moveToFirst()) {
                StyleEntity styleEntity2 = new StyleEntity();
                styleEntity2.setId(cursor.getInt(idIndex));
                styleEntity2.setIid(cursor.getInt(iidIndex));
                styleEntity2.setKeyStyle(cursor.isNull(keyStyleIndex) ? null : cursor.getString(keyStyleIndex));
                styleEntity2.setWidth(cursor.getInt(widthIndex));
                styleEntity2.setHeight(cursor.getInt(heightIndex));
                styleEntity2.setPath(cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex));
                // is_premium reads as true for any non-zero value.
                styleEntity2.setPremium(cursor.getInt(isPremiumIndex) != 0);
                styleEntity = styleEntity2;
            }
            return styleEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * endTransaction() still runs when the insertion throws; setTransactionSuccessful() is then skipped.
     */
    public final void insertStyle(StyleEntity styleEntity) {
        RoomDatabase roomDatabase = this.database;
        // Throws when called on the main thread, just as the reads do.
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            this.insertionAdapter.insert(styleEntity);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /** findLatestStyle and insertStyle under the names ThemeLoader calls them by. */
    public final StyleEntity getLatest() {
        // Delegates with no extra logic, so callers get null when tbl_style is empty.
        return findLatestStyle();
    }

    public final void insert(StyleEntity styleEntity) {
        // Uses the same transaction handling as insertStyle.
        insertStyle(styleEntity);
    }

    /** deleteAdapter, as the shortcut popup reads it (dao.deletionAdapter). */
    public final EntityDeletionOrUpdateAdapter getDeletionAdapter() {
        // Returns the kind-0 adapter, which deletes by id in whichever table the constructor
        // chose.
        return deleteAdapter;
    }
}
