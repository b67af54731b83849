/*
 * Stores and lists the GIFs kept in gif_history through Room. insert passes one entity to the
 * insertion adapter inside a transaction, and getRecentGifs builds one GifHistoryEntity per row.
 * Both adapters share the database the constructor receives, and both methods assert they run off
 * the main thread.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

import app.database.adapter.TableInsertionAdapter;
import app.database.dao.EntityDeleteUpdateAdapter;
import app.theme.GifHistoryEntity;

/** The gif_history DAO: GIFs the user sent, newest first. */
public final class GifHistoryDao {
    public final int kind;
    public final RoomDatabase database;
    public final TableInsertionAdapter insertionAdapter;
    public final EntityDeleteUpdateAdapter updateAdapter;

    public GifHistoryDao(RoomDatabase roomDatabase, int kind) {
        this.kind = kind;
        this.database = roomDatabase;
        this.insertionAdapter = new TableInsertionAdapter(this, roomDatabase, 9);
        this.updateAdapter = new EntityDeleteUpdateAdapter(this, roomDatabase, 2);
    }

    public final void insert(GifHistoryEntity gif) {
        database.assertNotMainThread();
        // A throwing insert skips setTransactionSuccessful, so endTransaction rolls it back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(gif);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final ArrayList<GifHistoryEntity> getRecentGifs() {
        // A pooled query without bind arguments; it is released in the finally block after the
        // cursor is closed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM gif_history ORDER BY timestamp DESC", 0);
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            ArrayList<GifHistoryEntity> gifs = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each row fills a new entity through its fields, looking each column index up
                // again for that row; a missing column throws.
                GifHistoryEntity gif = new GifHistoryEntity();
                gif.id = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
                gif.gifId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "gif_id"));
                gif.gifUrl = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "gif_url"));
                gif.width = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "width"));
                gif.height = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "height"));
                gif.timestamp = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "timestamp"));
                gifs.add(gif);
            }
            // Rows arrive newest first because of ORDER BY timestamp DESC; an empty table gives an
            // empty list.
            return gifs;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
