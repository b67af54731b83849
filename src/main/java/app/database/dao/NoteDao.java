package app.database.dao;

/**
 * Only a name ContentCache imports: the tbl_note DAO is RecaptchaClientProvider
 * (AppDatabase.shortcutDao()).
 */
public final class NoteDao {
    private NoteDao() {
    }
}
