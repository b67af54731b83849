/*
 * Gives Room a one-step migration for a chosen start version. Room chains such steps to move from
 * an installed version up to the current one, so one instance per version gap is needed.
 */
package schema;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The step from startVersion to startVersion + 1. The sources hold no SQL for these steps, so a
 * step changes nothing; Room checks the tables against the schema after migrating and reports any
 * difference.
 */
public final class DatabaseMigration extends Migration {
    public DatabaseMigration(int startVersion) {
        super(startVersion, startVersion + 1);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
    }
}
