/*
 * Runs as a Callable on whatever thread the caller picks. It keeps only the LanguageEntity items
 * and updates them in one Room transaction through the DAO's update adapter. It then passes the
 * same rows to Analytics.updateLanguages and returns the updated count.
 */
package tasks

import android.content.Context
import app.database.dao.LanguageDao
import app.theme.LanguageEntity
import app.util.Analytics
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase
import java.util.concurrent.Callable

/**
 * Background saves by kind. Kind 2: writes the languages screen's rows back to tbl_language and
 * hands the keyboard its languages; returns how many rows were written.
 */
class AnimationTask(private val kind: Int, private val context: Context, private val items: List<*>) : Callable<Any> {
    override fun call(): Any {
        // Items of any other type are dropped without notice, so an empty or foreign list writes
        // nothing and returns 0.
        val languages = items.filterIsInstance<LanguageEntity>()
        val dao: LanguageDao = AppDatabase.getInstance(context).languageDao()
        val database = dao.database as RoomDatabase
        // Unless setTransactionSuccessful runs before endTransaction, Room rolls back; so if
        // handleMultiple throws, no row changes and the exception skips the Analytics call.
        database.beginTransaction()
        var written = 0
        try {
            @Suppress("UNCHECKED_CAST")
            written = (dao.updateAdapter as EntityDeletionOrUpdateAdapter<LanguageEntity>).handleMultiple(languages)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        // Runs only after the commit, and gets its own ArrayList copy of the filtered rows.
        Analytics.updateLanguages(ArrayList(languages), false)
        return written
    }
}
