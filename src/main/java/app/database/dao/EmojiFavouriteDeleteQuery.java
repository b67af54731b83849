/*
 * Gives Room one of two reusable delete statements for tbl_emoji_favourite, chosen by the variant
 * fixed at construction.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EmojiFavouriteDeleteQuery extends SharedSQLiteStatement {
    public final int variant;

    public EmojiFavouriteDeleteQuery(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        // Variant 0 empties the table and takes no parameter; any other value deletes one row by
        // the bound id.
        switch (this.variant) {
            case 0:
                return "DELETE FROM tbl_emoji_favourite";
            default:
                return "DELETE FROM tbl_emoji_favourite WHERE id = ?";
        }
    }
}
