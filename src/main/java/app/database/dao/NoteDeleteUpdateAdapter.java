package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.theme.NoteEntity;

/**
 * Binds a NoteEntity to a delete or update on tbl_note. kind chooses both the SQL in createQuery() and which
 * positions are bound.
 */
public final class NoteDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a row by id, any other value updates it
    public final int kind;

    public NoteDeleteUpdateAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    /**
     * Both branches make the same call, because bindEntity checks kind itself. A non-NoteEntity
     * argument fails the cast with ClassCastException.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(supportSQLiteStatement, (NoteEntity) obj);
                break;
            default:
                bindEntity(supportSQLiteStatement, (NoteEntity) obj);
                break;
        }
    }

    public final void bindEntity(SupportSQLiteStatement supportSQLiteStatement, NoteEntity noteEntity) {
        switch (this.kind) {
            case 0:
                supportSQLiteStatement.bindLong(1, noteEntity.getId());
                break;
            // Positions follow the ? order in createQuery(): id, iid, content, note, then id again at 5 for
            // WHERE. The same id fills both slots, so this update never changes a row's key.
            default:
                supportSQLiteStatement.bindLong(1, noteEntity.getId());
                supportSQLiteStatement.bindLong(2, noteEntity.getIid());
                if (noteEntity.getContent() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, noteEntity.getContent());
                }
                if (noteEntity.getNote() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, noteEntity.getNote());
                }
                supportSQLiteStatement.bindLong(5, noteEntity.getId());
                break;
        }
    }

    /**
     * With OR ABORT, a constraint conflict fails this statement and undoes its changes.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `tbl_note` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `tbl_note` SET `id` = ?,`iid` = ?,`content` = ?,`note` = ? WHERE `id` = ?";
        }
    }
}
