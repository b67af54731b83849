/*
 * Handles the confirm button of the dictionary dialog: it closes the dialog, then walks the chosen
 * languages and either downloads or deletes each dictionary, judged by the language's
 * nameDictionary text. A download runs on an io thread and reports on the main thread through
 * ThemeWriter, or through DictionaryErrorHandler on failure; a deletion removes the file and
 * writes an empty file name through LanguageDictionaryWriter. The list is redrawn once the loop
 * ends.
 */
package clicklisteners

import android.app.Dialog
import android.view.View
import app.content.cache.LanguageDictionaryWriter
import app.content.cache.ThemeConstants
import app.content.cache.DictionaryErrorHandler
import app.keyboard.ThemeWriter
import app.theme.LanguageEntity
import com.ixlefen.colorkeyboard.neonled.App
import com.ixlefen.colorkeyboard.neonled.R
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.language.LanguageActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/**
 * Kind 1: the confirm button of the dictionary dialog. A language offered for download
 * ("<download>;<key>") is downloaded from the catalogue into the app's files and the file name
 * stored (LanguageDictionaryWriter); a failed download offers it again and says so (DictionaryErrorHandler). A
 * language with a stored dictionary has it deleted.
 */
class ConfirmClickListener(
    private val items: Array<out LanguageEntity>,
    private val activity: LanguageActivity,
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        val download = activity.getString(R.string.download)
        for (language in items) {
            val state = language.nameDictionary
            // A state containing the localized download word is an offer; any other non-empty
            // state is taken as the stored file name, and an empty state is skipped.
            if (state.contains(download)) {
                // For example, the state "<download>;dicts/en.dict" gives key "dicts/en.dict" and
                // fileName "en.dict"; with no ';' the key is empty.
                val key = state.substringAfter(';', "")
                val fileName = key.substringAfterLast('/')
                // The language shows the downloading text at once, while ThemeWriter is still
                // given the original state.
                language.nameDictionary = activity.getString(R.string.downloading)
                val writer = ThemeWriter(activity, state)
                val client = App.get()?.apiClient
                // mkdirs creates the dictionaries folder on first use and does nothing when it
                // already exists.
                val target = File(File(activity.filesDir, "dictionaries").apply { mkdirs() }, fileName)
                // client!! throws inside the callable when the App gives no client, so that case
                // also ends in DictionaryErrorHandler, like a failed download.
                Single.fromCallable { client!!.apiService.downloadFile(key, target) }
                    .map(LanguageDictionaryWriter(ThemeConstants.INSTANCE, activity, language, fileName))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ writer(true, language) }, DictionaryErrorHandler(writer, language))
            } else if (state.isNotEmpty()) {
                // The result of delete is not checked; the empty name is written next whether or
                // not the file was there.
                File(File(activity.filesDir, "dictionaries"), state).delete()
                Single.just(state).map(LanguageDictionaryWriter(ThemeConstants.INSTANCE, activity, language, ""))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ activity.refreshLanguageItems() }, { it.printStackTrace() })
            }
        }
        // Runs right after the loop, so the list shows the downloading text before any request
        // completes.
        activity.adapter?.updateData(activity.languageEntities)
    }
}
