package app.database.dao;

import K2.ClipItemEntity;
import K2.GifHistoryEntity;

import V0.C_2;

/**
 * Variant 0 deletes a clip item by id, 1 updates a clip item, and any other value updates
 * gif_history.
 */
public final class EntityDeleteUpdateAdapter extends V0.f_2 {
    public final int variant;
    public final Object dao;

    public EntityDeleteUpdateAdapter(Object obj, C_2 roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
        this.dao = obj;
    }

    @Override
    public final String b() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `clip_items` WHERE `id` = ?";
            case 1:
                // The id is bound twice: at 1 as the new value and at 7 for the WHERE clause.
                return "UPDATE OR ABORT `clip_items` SET `id` = ?,`content` = ?,`mime_type` = ?,`timestamp` = ?,`pinned` = ?,`guide` = ? WHERE `id` = ?";
            default:
                // OR REPLACE drops a conflicting row instead of aborting, unlike the clip_items
                // update.
                return "UPDATE OR REPLACE `gif_history` SET `id` = ?,`gif_id` = ?,`gif_url` = ?,`width` = ?,`height` = ?,`timestamp` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void d(a1.g_2 supportSQLiteStatement, Object obj) {
        switch (this.variant) {
            case 0:
                bindValues(supportSQLiteStatement, (ClipItemEntity) obj);
                break;
            case 1:
                bindValues(supportSQLiteStatement, (ClipItemEntity) obj);
                break;
            default:
                // Variants other than 0 and 1 require a GifHistoryEntity; any other object throws
                // ClassCastException.
                GifHistoryEntity gifHistoryEntity = (GifHistoryEntity) obj;
                supportSQLiteStatement.E(1, gifHistoryEntity.id);
                String str = gifHistoryEntity.gifId;
                // Nullable strings go to h0 when null, so m is never handed null.
                if (str == null) {
                    supportSQLiteStatement.h0(2);
                } else {
                    supportSQLiteStatement.m(2, str);
                }
                String str2 = gifHistoryEntity.gifUrl;
                if (str2 == null) {
                    supportSQLiteStatement.h0(3);
                } else {
                    supportSQLiteStatement.m(3, str2);
                }
                supportSQLiteStatement.E(4, gifHistoryEntity.width);
                supportSQLiteStatement.E(5, gifHistoryEntity.height);
                supportSQLiteStatement.E(6, gifHistoryEntity.timestamp);
                supportSQLiteStatement.E(7, gifHistoryEntity.id);
                break;
        }
    }

    /**
     * Variant 0 binds only the key; every other variant fills all seven placeholders in column
     * order.
     */
    public final void bindValues(a1.g_2 supportSQLiteStatement, ClipItemEntity clipItemEntity) {
        switch (this.variant) {
            case 0:
                supportSQLiteStatement.E(1, clipItemEntity.id);
                break;
            default:
                supportSQLiteStatement.E(1, clipItemEntity.id);
                String str = clipItemEntity.content;
                if (str == null) {
                    supportSQLiteStatement.h0(2);
                } else {
                    supportSQLiteStatement.m(2, str);
                }
                String str2 = clipItemEntity.mimeType;
                if (str2 == null) {
                    supportSQLiteStatement.h0(3);
                } else {
                    supportSQLiteStatement.m(3, str2);
                }
                supportSQLiteStatement.E(4, clipItemEntity.timestamp);
                // Booleans are stored as 1 or 0, so pinned=true binds 1.
                supportSQLiteStatement.E(5, clipItemEntity.pinned ? 1L : 0L);
                supportSQLiteStatement.E(6, clipItemEntity.guide ? 1L : 0L);
                supportSQLiteStatement.E(7, clipItemEntity.id);
                break;
        }
    }
}
