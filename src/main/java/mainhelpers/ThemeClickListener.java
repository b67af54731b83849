/*
 * Callback for an online theme being picked, with the place it was picked from.
 */
package mainhelpers;

import app.model2.OnlineKeyboard;

/** Told when the user picks an online theme somewhere in the tabs. */
public interface ThemeClickListener {
    void onThemeSelected(OnlineKeyboard theme, String place);
}
