package app.pager;

import app.content.cache.FileDeleter;
import app.presenter.SearchPresenter;

/**
 * The presenter of the app's screens; kind picks the screen: 0 splash, 1 main, 7 emoji, 9 sticker
 * page, 12 theme detail, 14 search, 15 account, 16 settings, 17 notes. Each screen's loads are in
 * its own section below.
 */
public final class SuggestionAdapter extends SearchPresenter {
    public final int kind;

    public SuggestionAdapter(int kind) {
        this.kind = kind;
        if (kind == 0) {
            cacheHandler = FileDeleter.INSTANCE;
        }
    }

    // ---- kind 0: splash ----

    // ---- kind 1: main ----

    // ---- kind 7: emoji tab ----

    // ---- kind 9: sticker page (theme editor) ----

    // ---- kind 12: theme detail ----

    // ---- kind 14: search ----

    // ---- kind 15: account ----
    // The account screen; it has no loads of its own (its data comes from the Realtime Database).
    public Object owner;

    // ---- kind 16: settings ----

    // ---- kind 17: notes ----
}
