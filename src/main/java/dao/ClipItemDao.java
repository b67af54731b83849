/*
 * Reads and writes the clip_items table through Room. insert hands one entity to the insertion
 * adapter inside its own transaction, and getAllClips maps every row of a raw query into
 * ClipItemEntity objects. All adapters and delete queries are built on the same RoomDatabase. Both
 * methods call assertNotMainThread first, so they must run off the main thread.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

import app.database.adapter.TableInsertionAdapter;
import app.database.dao.ClipItemDeleteQuery;
import app.database.dao.EntityDeleteUpdateAdapter;
import app.theme.ClipItemEntity;

/**
 * The clip_items DAO. deleteStatement removes unpinned, non-guide rows up to a cutoff time,
 * statement removes the guide rows; entityAdapter updates a row, deletionAdapter deletes one.
 */
public final class ClipItemDao {
    public final RoomDatabase database;
    public final TableInsertionAdapter insertionAdapter;
    public final EntityDeleteUpdateAdapter deletionAdapter;
    public final EntityDeleteUpdateAdapter entityAdapter;
    public final ClipItemDeleteQuery deleteStatement;
    public final ClipItemDeleteQuery statement;

    public ClipItemDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new TableInsertionAdapter(this, roomDatabase, 7);
        this.deletionAdapter = new EntityDeleteUpdateAdapter(this, roomDatabase, 0);
        this.entityAdapter = new EntityDeleteUpdateAdapter(this, roomDatabase, 1);
        this.deleteStatement = new ClipItemDeleteQuery(roomDatabase, 0);
        this.statement = new ClipItemDeleteQuery(roomDatabase, 1);
    }

    public final void insert(ClipItemEntity clipItemEntity) {
        database.assertNotMainThread();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back; otherwise endTransaction commits it.
        database.beginTransaction();
        try {
            insertionAdapter.insert(clipItemEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Every clip, guide rows included, newest first. */
    public final ArrayList<ClipItemEntity> getAllClips() {
        // The query comes from Room's shared pool with no bind arguments and must be released,
        // which the finally block does after closing the cursor.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM clip_items ORDER BY timestamp DESC", 0);
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Indices are resolved once, before the loop; a missing column throws here rather than
            // while rows are read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int mimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mime_type");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int pinnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinned");
            int guideIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guide");
            ArrayList<ClipItemEntity> clips = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // pinned and guide are stored as integers: 1 reads as true, 0 as false, and any
                // other non-zero value also as true.
                clips.add(new ClipItemEntity(cursor.getInt(idIndex), cursor.getString(contentIndex), cursor.getString(mimeTypeIndex),
                        cursor.getLong(timestampIndex), cursor.getInt(pinnedIndex) != 0, cursor.getInt(guideIndex) != 0));
            }
            // An empty table gives an empty list.
            return clips;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
