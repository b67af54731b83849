package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.theme.StyleEntity;

/**
 * Binds a StyleEntity to a delete or update on tbl_style. kind picks the SQL in createQuery() and the bound
 * positions.
 */
public final class StyleDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a row by id, any other value updates it
    public final int kind;

    public StyleDeleteUpdateAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(supportSQLiteStatement, (StyleEntity) obj);
                break;
            default:
                bindEntity(supportSQLiteStatement, (StyleEntity) obj);
                break;
        }
    }

    public final void bindEntity(SupportSQLiteStatement supportSQLiteStatement, StyleEntity styleEntity) {
        switch (this.kind) {
            case 0:
                supportSQLiteStatement.bindLong(1, styleEntity.getId());
                break;
            // Seven SET values come first, then id at 8 for WHERE, matching the ? order in createQuery(). id
            // comes from the same entity at 1 and 8, so the key is kept.
            default:
                supportSQLiteStatement.bindLong(1, styleEntity.getId());
                supportSQLiteStatement.bindLong(2, styleEntity.getIid());
                if (styleEntity.getKeyStyle() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, styleEntity.getKeyStyle());
                }
                supportSQLiteStatement.bindLong(4, styleEntity.getWidth());
                supportSQLiteStatement.bindLong(5, styleEntity.getHeight());
                if (styleEntity.getPath() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, styleEntity.getPath());
                }
                // is_premium is written as 1 or 0, and findLatestStyle reads any nonzero value
                // back as true.
                supportSQLiteStatement.bindLong(7, styleEntity.isPremium() ? 1L : 0L);
                supportSQLiteStatement.bindLong(8, styleEntity.getId());
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `tbl_style` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `tbl_style` SET `id` = ?,`iid` = ?,`key_style` = ?,`width` = ?,`height` = ?,`path` = ?,`is_premium` = ? WHERE `id` = ?";
        }
    }
}
