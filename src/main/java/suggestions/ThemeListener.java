/*
 * Adapts the generic chip callback to keyword search.
 */
package suggestions;

/** The search screen's chips: a keyword chip searches it; the recent header's clear empties the recent list. */
public interface ThemeListener extends tags.ThemeListener {
    void searchKeyword(String keyword, boolean logFirebase);

    void clearRecentSearches();

    @Override
    default void onSearchTag(String tag, boolean isSubscription) {
        // A chip's isSubscription becomes logFirebase, so a ThemeAdapter chip tap runs
        // searchKeyword(tag, true).
        searchKeyword(tag, isSubscription);
    }
}
