/*
 * Serves three Room statement roles from one class, picked by the variant: deleting a clip item by
 * id, updating a whole clip item row, or updating a whole gif history row. Room asks createQuery
 * for the SQL and then calls bind for each entity. Clip items go through bindValues, while gif
 * history rows are bound inline in bind. Each role's placeholder order has to match its query's
 * column list.
 */
package app.database.dao;

import app.theme.ClipItemEntity;
import app.theme.GifHistoryEntity;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EntityDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * 0 deletes a clip item, 1 updates one, and any other value updates gif_history.
     */
    public final int variant;
    public final Object dao;

    public EntityDeleteUpdateAdapter(Object obj, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
        this.dao = obj;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `clip_items` WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `clip_items` SET `id` = ?,`content` = ?,`mime_type` = ?,`timestamp` = ?,`pinned` = ?,`guide` = ? WHERE `id` = ?";
            default:
                // OR REPLACE lets a conflicting row be replaced rather than failing, unlike the
                // ABORT used for clip_items.
                return "UPDATE OR REPLACE `gif_history` SET `id` = ?,`gif_id` = ?,`gif_url` = ?,`width` = ?,`height` = ?,`timestamp` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.variant) {
            case 0:
                bindValues(supportSQLiteStatement, (ClipItemEntity) obj);
                break;
            case 1:
                bindValues(supportSQLiteStatement, (ClipItemEntity) obj);
                break;
            default:
                GifHistoryEntity gifHistoryEntity = (GifHistoryEntity) obj;
                supportSQLiteStatement.bindLong(1, gifHistoryEntity.id);
                String str = gifHistoryEntity.gifId;
                // Nullable strings go to bindNull when null, so bindString is never handed null.
                if (str == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str);
                }
                String str2 = gifHistoryEntity.gifUrl;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str2);
                }
                supportSQLiteStatement.bindLong(4, gifHistoryEntity.width);
                supportSQLiteStatement.bindLong(5, gifHistoryEntity.height);
                supportSQLiteStatement.bindLong(6, gifHistoryEntity.timestamp);
                // The id is bound again at 7 for the WHERE clause, so the row is matched by the
                // same id that SET writes.
                supportSQLiteStatement.bindLong(7, gifHistoryEntity.id);
                break;
        }
    }

    /**
     * Reads this.variant: case 0 binds only the id for the delete, and the default fills all seven
     * update placeholders. With the gif variant, bind never calls this method.
     */
    public final void bindValues(SupportSQLiteStatement supportSQLiteStatement, ClipItemEntity clipItemEntity) {
        switch (this.variant) {
            case 0:
                supportSQLiteStatement.bindLong(1, clipItemEntity.id);
                break;
            default:
                supportSQLiteStatement.bindLong(1, clipItemEntity.id);
                String str = clipItemEntity.content;
                if (str == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str);
                }
                String str2 = clipItemEntity.mimeType;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str2);
                }
                supportSQLiteStatement.bindLong(4, clipItemEntity.timestamp);
                // pinned and guide become 1 or 0, the values that the clip_items delete queries
                // compare against.
                supportSQLiteStatement.bindLong(5, clipItemEntity.pinned ? 1L : 0L);
                supportSQLiteStatement.bindLong(6, clipItemEntity.guide ? 1L : 0L);
                supportSQLiteStatement.bindLong(7, clipItemEntity.id);
                break;
        }
    }
}
