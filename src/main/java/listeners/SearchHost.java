/*
 * Chains its defaults: onKeyboardClick calls onItemClicked, which calls onOpenSimilarTheme, which
 * does nothing. A host overriding any one of them gets the taps that reach it; overriding none
 * drops every tap.
 */
package listeners;

import app.model2.OnlineKeyboard;

/**
 * A screen that opens an online theme tapped in a list; place tells which list. A host that only
 * opens similar themes implements onOpenSimilarTheme.
 */
public interface SearchHost {
    default void onItemClicked(OnlineKeyboard keyboard, String place) {
        onOpenSimilarTheme(keyboard, place);
    }

    default void onOpenSimilarTheme(OnlineKeyboard keyboard, String place) {
    }

    /** A keyboard tapped in a list (the shared click listener's name); the same as onItemClicked. */
    default void onKeyboardClick(OnlineKeyboard keyboard, String place) {
        onItemClicked(keyboard, place);
    }
}
