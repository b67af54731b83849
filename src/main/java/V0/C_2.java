// Stands for androidx.room.RoomDatabase (b() is assertNotSuspendingTransaction()); AppDatabase extends it.
package V0;

import androidx.room.RoomDatabase;

public abstract class C_2 extends RoomDatabase {
    /** RoomDatabase.assertNotSuspendingTransaction(). */
    public final void b() {
        assertNotSuspendingTransaction();
    }
}
