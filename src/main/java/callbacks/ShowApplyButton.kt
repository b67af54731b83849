/*
 * Receives the loaded dictionary list as an untyped result and hands it to the languages screen
 * reached through the presenter.
 */
package callbacks

import app.model2.DictionaryLanguage
import app.pager.SuggestionAdapter
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.language.LanguageActivity

/**
 * Kind 9: the dictionary list (a map by locale) reaches the languages screen, which marks the
 * languages with a dictionary to download and offers them. A null list (a failed load) changes nothing.
 */
class ShowApplyButton(private val presenter: SuggestionAdapter, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Returns with no effect when the presenter's view is not a LanguageActivity, or when the
        // result is null or not a map.
        val activity = presenter.view as? LanguageActivity ?: return
        val map = result as? Map<*, *> ?: return
        // Copies the entries into a new HashMap; each key must be a String and each value a
        // DictionaryLanguage, or the casts throw. The items are refreshed before the selected
        // languages are filtered.
        activity.languageMap = HashMap(map.entries.associate { it.key as String to it.value as DictionaryLanguage })
        activity.refreshLanguageItems()
        activity.filterSelectedLanguages()
    }
}
