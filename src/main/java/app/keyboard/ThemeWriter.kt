/*
 * A completion callback made for one download. It holds the screen and the offer text to restore,
 * and is called with the outcome and the language row.
 */
package app.keyboard

import android.widget.Toast
import app.theme.LanguageEntity
import com.ixlefen.colorkeyboard.neonled.R
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.language.LanguageActivity

/**
 * The end of a dictionary download: on success the row (already stored) is shown again; on failure
 * the language is offered for download again and the screen says the download failed.
 */
class ThemeWriter(private val activity: LanguageActivity, private val offer: String) : (Boolean, LanguageEntity) -> Unit {
    override fun invoke(success: Boolean, language: LanguageEntity) {
        if (!success) {
            // Putting offer back in nameDictionary makes the row show the download offer again.
            language.nameDictionary = offer
            Toast.makeText(activity, activity.getString(R.string.dictionary_download_failed), Toast.LENGTH_LONG).show()
        }
        // With no adapter yet, nothing is redrawn.
        activity.adapter?.updateData(activity.languageEntities)
    }
}
