// Stands for androidx.room.RoomSQLiteQuery (final, so held): a(argCount, sql) is acquire(sql, argCount).
package V0;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class G_2 implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    private G_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    /** RoomSQLiteQuery.acquire(sql, argCount). */
    public static G_2 a(int argCount, String sql) {
        return new G_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    /** Hands the query back to Room's pool. */
    public void release() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
