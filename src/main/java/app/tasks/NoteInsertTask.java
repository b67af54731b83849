/*
 * Inserts one note row inside a Room transaction and returns the new row id. It runs as a
 * Callable, on whatever thread executes it.
 */
package app.tasks;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.database.dao.RecaptchaClientProvider;
import app.theme.NoteEntity;

/** Kind 2: inserts the note through the tbl_note DAO and returns its new row id. */
public final class NoteInsertTask implements Callable<Long> {
    public final int kind;
    public final RecaptchaClientProvider dao;
    public final NoteEntity note;

    public NoteInsertTask(int kind, RecaptchaClientProvider dao, NoteEntity note) {
        this.kind = kind;
        this.dao = dao;
        this.note = note;
    }

    @Override
    public Long call() {
        RoomDatabase database = dao.database;
        // Room throws here if the thread is already inside a suspending (coroutine) transaction,
        // because a blocking transaction can't be nested in one.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = dao.insertAdapter.insertAndReturnId(note);
            database.setTransactionSuccessful();
            return id;
        } finally {
            // This always runs. Without setTransactionSuccessful the transaction rolls back, so an
            // insert that throws leaves no row behind.
            database.endTransaction();
        }
    }
}
