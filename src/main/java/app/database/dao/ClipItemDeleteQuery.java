/*
 * Gives Room one of two reusable delete statements for clip_items, chosen by the variant fixed at
 * construction.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClipItemDeleteQuery extends SharedSQLiteStatement {
    public final int variant;

    public ClipItemDeleteQuery(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        // Variant 0 clears unpinned, non-guide items up to a bound timestamp; any other value
        // deletes the guide items.
        switch (this.variant) {
            case 0:
                return "DELETE FROM clip_items WHERE timestamp <= ? AND pinned = 0 AND guide = 0";
            default:
                return "DELETE FROM clip_items WHERE guide = 1";
        }
    }
}
