/*
 * A Room shared statement whose DELETE is chosen by kind, so one class serves several tables'
 * clear-all operations. Room builds the SQL from createQuery and reuses the compiled statement.
 */
package adapters;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Empties one table, picked by kind: 1 tbl_language, 2 tbl_note, 3 tbl_shortcut, 4 tbl_style.
 */
public final class ClearAllStatement extends SharedSQLiteStatement {
    public final int kind;
    public final Object dao;

    public ClearAllStatement(Object dao, RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 1: return "DELETE FROM tbl_language";
            case 2: return "DELETE FROM tbl_note";
            case 3: return "DELETE FROM tbl_shortcut";
            // Any kind other than 1–3, not only 4, empties tbl_style.
            default: return "DELETE FROM tbl_style";
        }
    }
}
