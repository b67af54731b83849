// Stands for androidx.room.RoomDatabase as the style loader uses it: holds the app's Room database.
package database;

import androidx.room.RoomDatabase;

import dao.StyleDao;

public final class SqlDatabase {
    public final RoomDatabase room;

    public SqlDatabase(RoomDatabase room) {
        this.room = room;
    }

    /** RoomDatabase.assertNotSuspendingTransaction: a blocking query may not run inside a suspending transaction. */
    public void prepareQuery() {
        room.assertNotSuspendingTransaction();
    }

    /** The key styles' table (tbl_style) as the style loader reads it. */
    public StyleDao styleDao() {
        return new StyleDao(this);
    }
}
