package app.database.dao;

import V0.C_2;

import app.theme.NoteEntity;

/**
 * Binds a NoteEntity to a delete or update on tbl_note. kind chooses both the SQL in b() and which
 * positions are bound.
 */
public final class NoteDeleteUpdateAdapter extends V0.f_2 {
    // 0 deletes a row by id, any other value updates it
    public final int kind;

    public NoteDeleteUpdateAdapter(C_2 roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    /**
     * Both branches make the same call, because bindEntity checks kind itself. A non-NoteEntity
     * argument fails the cast with ClassCastException.
     */
    @Override
    public final void d(a1.g_2 supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(supportSQLiteStatement, (NoteEntity) obj);
                break;
            default:
                bindEntity(supportSQLiteStatement, (NoteEntity) obj);
                break;
        }
    }

    public final void bindEntity(a1.g_2 supportSQLiteStatement, NoteEntity noteEntity) {
        switch (this.kind) {
            case 0:
                supportSQLiteStatement.E(1, noteEntity.getId());
                break;
            // Positions follow the ? order in b(): id, iid, content, note, then id again at 5 for
            // WHERE. The same id fills both slots, so this update never changes a row's key.
            default:
                supportSQLiteStatement.E(1, noteEntity.getId());
                supportSQLiteStatement.E(2, noteEntity.getIid());
                if (noteEntity.getContent() == null) {
                    supportSQLiteStatement.h0(3);
                } else {
                    supportSQLiteStatement.m(3, noteEntity.getContent());
                }
                if (noteEntity.getNote() == null) {
                    supportSQLiteStatement.h0(4);
                } else {
                    supportSQLiteStatement.m(4, noteEntity.getNote());
                }
                supportSQLiteStatement.E(5, noteEntity.getId());
                break;
        }
    }

    /**
     * With OR ABORT, a constraint conflict fails this statement and undoes its changes.
     */
    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `tbl_note` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `tbl_note` SET `id` = ?,`iid` = ?,`content` = ?,`note` = ? WHERE `id` = ?";
        }
    }
}
