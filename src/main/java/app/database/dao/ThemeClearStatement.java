package app.database.dao;

import V0.C_2;
import V0.I_2;

/**
 * kind only picks which DELETE b() returns.
 */
public final class ThemeClearStatement extends I_2 {
    // 0 clears every theme, any other value only the local ones
    public final int kind;

    public ThemeClearStatement(C_2 roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String b() {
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
