// Stands for androidx.room.util.DBUtil: query(db, query) = DBUtil.query(db, query, false, null).
package databaseutil;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import database.RoomStatement;
import database.SqlDatabase;

public final class QueryRunner {
    private QueryRunner() {
    }

    public static Cursor query(SqlDatabase database, RoomStatement statement) {
        return DBUtil.query(database.room, statement, false, null);
    }
}
