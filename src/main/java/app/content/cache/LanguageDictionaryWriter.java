/*
 * Stores a new value on one language row as an RxJava mapping step. apply sets the captured value
 * on the captured entity, writes the row through the language DAO's update adapter inside a Room
 * transaction, and then emits the same entity downstream. The database work blocks the thread that
 * apply runs on.
 */
package app.content.cache;

import android.content.Context;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.language.LanguageActivity;

import androidx.room.RoomDatabase;
import io.reactivex.rxjava3.functions.Function;
import app.database.dao.LanguageDao;
import app.theme.LanguageEntity;

public final class LanguageDictionaryWriter implements Function {
    public final ContentCache owner;
    public final Context context;
    public final LanguageEntity language;
    public final String value;

    /**
     * The activity is kept only as the Context used to reach the AppDatabase singleton.
     */
    public LanguageDictionaryWriter(ContentCache contentCache, LanguageActivity languageActivity, LanguageEntity languageEntity, String str) {
        this.owner = contentCache;
        this.context = languageActivity;
        this.language = languageEntity;
        this.value = str;
    }

    @Override
    public final Object apply(Object obj) {
        // The incoming value is ignored. Only the entity and the value captured at construction
        // are used.
        LanguageEntity languageEntity = this.language;
        // The entity is changed before the write, so it keeps the new value even if the update
        // fails.
        languageEntity.setValue(this.value);
        LanguageDao languageDao = AppDatabase.Companion.getInstance(this.context).languageDao();
        // The DAO's database field is cast to RoomDatabase so the transaction calls below can run
        // on it directly.
        RoomDatabase roomDatabase = (RoomDatabase) languageDao.database;
        // update the entity inside a database transaction
        roomDatabase.assertNotSuspendingTransaction();
        // Room checks that no suspending transaction is active just before this point.
        // beginTransaction then opens the blocking transaction that the update runs in.
        roomDatabase.beginTransaction();
        // The call in finally runs whether or not the update throws.
        try {
            ((EntityDeletionOrUpdateAdapter) languageDao.updateAdapter).handle(languageEntity);
            // Marks the transaction as successful. If handle throws, this line is skipped and
            // endTransaction rolls the update back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        // Returns the same entity object that was updated, so the next step of the chain sees the
        // new value.
        return languageEntity;
    }
}
