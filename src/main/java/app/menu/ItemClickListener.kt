/*
 * Handles clicks on the popup menu for one list entry, either copying the entry's text to the
 * clipboard or deleting it from the database and from the host screen's list. The host activity
 * and the entity are cast to the shortcut or the note types depending on typeMenu, so the caller
 * must pass a matching pair or the cast throws ClassCastException. Each delete runs the DAO's
 * deletion adapter between beginTransaction and endTransaction, and the on-screen list and adapter
 * are also refreshed. A long toast confirms every action.
 */
package app.menu

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MenuItem
import android.widget.PopupMenu
import android.widget.Toast
import androidx.room.EntityDeletionOrUpdateAdapter
import app.theme.NoteEntity
import app.theme.ShortcutEntity
import com.ixlefen.colorkeyboard.neonled.R
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase
import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.note.NoteActivity
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.shortcut.ShortcutActivity

// typeMenu 0 handles a note popup, any other value a shortcut popup.
class ItemClickListener(private val activity: BaseActivity, private val entity: Any?, private val typeMenu: Int) :
    PopupMenu.OnMenuItemClickListener {
    /**
     * Both branches return true for any item, including a null item or an unrecognised id, so the
     * click is always reported as handled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return when {
            typeMenu != 0 -> {
                // These casts assume the listener was built with a ShortcutActivity host and a
                // ShortcutEntity.
                val shortcutActivity = activity as ShortcutActivity
                val shortcutEntity = entity as ShortcutEntity
                when (item?.itemId) {
                    R.id.action_edit_shortcut -> {
                        BaseActivity.logScreenEvent(shortcutActivity, "click_copy_shortcut")
                        // "copied" is only the clip's label. The pasted text is the shortcut's
                        // content.
                        val clipData = ClipData.newPlainText("copied", shortcutEntity.content)
                        val clipboardManager =
                            shortcutActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboardManager.setPrimaryClip(clipData)
                        Toast.makeText(
                            shortcutActivity,
                            shortcutActivity.getString(R.string.copied_to_clipboard),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    R.id.action_delete_shortcut -> {
                        BaseActivity.logScreenEvent(shortcutActivity, "click_delete_shortcut")
                        // Delete the shortcut inside a database transaction
                        val dao = AppDatabase.getInstance(shortcutActivity).styleDao()
                        val database = dao.database
                        // Room throws here if the thread is already inside a suspending
                        // transaction. The blocking transaction below must not be nested in one.
                        database.assertNotSuspendingTransaction()
                        database.beginTransaction()
                        try {
                            // The deletion adapter removes the row whose primary key matches this
                            // entity.
                            dao.deletionAdapter.handle(shortcutEntity)
                            // The transaction commits only if this call is reached before
                            // endTransaction. Otherwise the delete is rolled back.
                            database.setTransactionSuccessful()
                        } finally {
                            // Running in finally ends the transaction even when handle throws. The
                            // exception then propagates, which skips the list update below.
                            database.endTransaction()
                        }
                        // The entry leaves the in-memory list only after the database delete has
                        // committed.
                        shortcutActivity.shortcuts.remove(shortcutEntity)
                        shortcutActivity.adapter?.updateWorkEntities(shortcutActivity.shortcuts)
                        Toast.makeText(
                            shortcutActivity,
                            shortcutActivity.getString(R.string.deleted_successfully),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                true
            }
            else -> {
                // These casts assume a NoteActivity host and a NoteEntity.
                val noteActivity = activity as NoteActivity
                val noteEntity = entity as NoteEntity
                when (item?.itemId) {
                    R.id.action_edit_shortcut -> {
                        BaseActivity.logScreenEvent(noteActivity, "click_copy_note")
                        val clipData = ClipData.newPlainText("copied", noteEntity.content)
                        val clipboardManager =
                            noteActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboardManager.setPrimaryClip(clipData)
                        Toast.makeText(
                            noteActivity,
                            noteActivity.getString(R.string.copied_to_clipboard),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    R.id.action_delete_shortcut -> {
                        BaseActivity.logScreenEvent(noteActivity, "click_delete_note")
                        // Unlike the shortcut branch, the note leaves the list and the adapter
                        // before the database delete. If that delete throws, the note is gone from
                        // the screen but its row remains.
                        noteActivity.notes.remove(noteEntity)
                        noteActivity.adapter?.updateItems(noteActivity.notes)
                        // Delete the note inside a database transaction
                        val dao = AppDatabase.getInstance(noteActivity).shortcutDao()
                        dao.database.assertNotSuspendingTransaction()
                        dao.database.beginTransaction()
                        try {
                            (dao.deletionAdapter as EntityDeletionOrUpdateAdapter<NoteEntity>).handle(noteEntity)
                            dao.database.setTransactionSuccessful()
                        } finally {
                            dao.database.endTransaction()
                        }
                        Toast.makeText(
                            noteActivity,
                            noteActivity.getString(R.string.deleted_successfully),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                true
            }
        }

    }
}
