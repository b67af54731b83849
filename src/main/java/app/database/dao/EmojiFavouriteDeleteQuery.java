package app.database.dao;

import V0.C_2;
import V0.I_2;

public final class EmojiFavouriteDeleteQuery extends I_2 {
    public final int variant;

    public EmojiFavouriteDeleteQuery(C_2 roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override
    public final String b() {
        switch (this.variant) {
            case 0:
                // Variant 0 takes no parameter and empties the table; any other variant deletes
                // one row by id.
                return "DELETE FROM tbl_emoji_favourite";
            default:
                return "DELETE FROM tbl_emoji_favourite WHERE id = ?";
        }
    }
}
