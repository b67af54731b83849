package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.theme.ShortcutEntity;

/**
 * Binds a ShortcutEntity to a delete or update on tbl_shortcut. kind picks the SQL in createQuery() and the
 * bound positions.
 */
public final class ShortcutDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a row by id, any other value updates it
    public final int kind;

    public ShortcutDeleteUpdateAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(supportSQLiteStatement, (ShortcutEntity) obj);
                break;
            default:
                bindEntity(supportSQLiteStatement, (ShortcutEntity) obj);
                break;
        }
    }

    public final void bindEntity(SupportSQLiteStatement supportSQLiteStatement, ShortcutEntity shortcutEntity) {
        switch (this.kind) {
            case 0:
                supportSQLiteStatement.bindLong(1, shortcutEntity.getId());
                break;
            // Positions follow the ? order in createQuery(): id, shortcut, replace_text, then id at 4 for
            // WHERE. The entity's own id fills both slots, which leaves the key unchanged.
            default:
                supportSQLiteStatement.bindLong(1, shortcutEntity.getId());
                if (shortcutEntity.getShortcut() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, shortcutEntity.getShortcut());
                }
                if (shortcutEntity.getReplaceText() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, shortcutEntity.getReplaceText());
                }
                supportSQLiteStatement.bindLong(4, shortcutEntity.getId());
                break;
        }
    }

    /**
     * A new column needs a new ? in the SET list, and the WHERE id position in bindEntity must
     * shift to follow it.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `tbl_shortcut` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `tbl_shortcut` SET `id` = ?,`shortcut` = ?,`replace_text` = ? WHERE `id` = ?";
        }
    }
}
