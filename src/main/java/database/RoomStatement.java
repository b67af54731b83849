// Stands for androidx.room.RoomSQLiteQuery (final, so held): create = acquire(sql, argCount).
package database;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class RoomStatement implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    private RoomStatement(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static RoomStatement create(int argCount, String sql) {
        return new RoomStatement(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    public void release() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }
}
