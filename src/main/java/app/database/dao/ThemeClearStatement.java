package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * kind only picks which DELETE createQuery() returns.
 */
public final class ThemeClearStatement extends SharedSQLiteStatement {
    // 0 clears every theme, any other value only the local ones
    public final int kind;

    public ThemeClearStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM tbl_theme";
            default:
                // Matches rows whose is_local was written as 1, which is how
                // ThemeDeleteUpdateAdapter stores true.
                return "DELETE FROM tbl_theme WHERE is_local = 1";
        }
    }
}
