package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The tbl_note DAO. AppDatabase_Impl.shortcutDao() builds it and sets every field before handing
 * it out: the insertion adapter, the delete and update adapters and the statement that clears the
 * table.
 */
public final class RecaptchaClientProvider {
    public RoomDatabase database;
    public EntityInsertionAdapter insertAdapter;
    public EntityDeletionOrUpdateAdapter deleteAdapter;
    public EntityDeletionOrUpdateAdapter updateAdapter;
    public SharedSQLiteStatement statement;
    /** The same database, insertion adapter and clearing statement, under DefaultDataLoader's names. */
    public RoomDatabase __db;
    public EntityInsertionAdapter __insertionAdapterOfNote;
    public SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /** The emoji list page's binding role (emojilist.EmojiListFragment): its list and its empty layout. */
    public Object recyclerView;
    public Object emptyContainer;

    /**
     * Leaves every field null; AppDatabase_Impl sets them.
     */
    public RecaptchaClientProvider() {
    }

    /** deleteAdapter, as the note popup reads it (dao.deletionAdapter). */
    public final EntityDeletionOrUpdateAdapter getDeletionAdapter() {
        return deleteAdapter;
    }
}
