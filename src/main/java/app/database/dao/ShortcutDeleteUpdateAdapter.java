package app.database.dao;

import V0.C_2;

import app.theme.ShortcutEntity;

/**
 * Binds a ShortcutEntity to a delete or update on tbl_shortcut. kind picks the SQL in b() and the
 * bound positions.
 */
public final class ShortcutDeleteUpdateAdapter extends V0.f_2 {
    // 0 deletes a row by id, any other value updates it
    public final int kind;

    public ShortcutDeleteUpdateAdapter(C_2 roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final void d(a1.g_2 supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(supportSQLiteStatement, (ShortcutEntity) obj);
                break;
            default:
                bindEntity(supportSQLiteStatement, (ShortcutEntity) obj);
                break;
        }
    }

    public final void bindEntity(a1.g_2 supportSQLiteStatement, ShortcutEntity shortcutEntity) {
        switch (this.kind) {
            case 0:
                supportSQLiteStatement.E(1, shortcutEntity.getId());
                break;
            // Positions follow the ? order in b(): id, shortcut, replace_text, then id at 4 for
            // WHERE. The entity's own id fills both slots, which leaves the key unchanged.
            default:
                supportSQLiteStatement.E(1, shortcutEntity.getId());
                if (shortcutEntity.getShortcut() == null) {
                    supportSQLiteStatement.h0(2);
                } else {
                    supportSQLiteStatement.m(2, shortcutEntity.getShortcut());
                }
                if (shortcutEntity.getReplaceText() == null) {
                    supportSQLiteStatement.h0(3);
                } else {
                    supportSQLiteStatement.m(3, shortcutEntity.getReplaceText());
                }
                supportSQLiteStatement.E(4, shortcutEntity.getId());
                break;
        }
    }

    /**
     * A new column needs a new ? in the SET list, and the WHERE id position in bindEntity must
     * shift to follow it.
     */
    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `tbl_shortcut` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `tbl_shortcut` SET `id` = ?,`shortcut` = ?,`replace_text` = ? WHERE `id` = ?";
        }
    }
}
