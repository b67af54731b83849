// Stands for androidx.room.util.DBUtil (B = query) and kotlin.ResultKt (K = throwOnFailure).
package u6;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class f_2 {
    private f_2() {
    }

    /** DBUtil.query(db, query, false, null): runs the query, no copy of the cursor, no cancelling. */
    public static Cursor B(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }

    /** kotlin.ResultKt.throwOnFailure(result). */
    public static void K(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
