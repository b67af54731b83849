package app.pager;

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
    }

    // ---- kind 0: splash ----

    // ---- kind 1: main ----

    // ---- kind 7: emoji tab ----

    // ---- kind 9: sticker page (theme editor) ----
    // The theme editor's pages (stickers, styles, background, LED effects, sounds) load through
    // SingleObserverAdapter; cancel stops their loads when a page goes.

    /** Stops the running loads of a theme editor page and lets go of the page. */
    public void cancel() {
        release();
    }

    // ---- kind 12: theme detail ----

    // ---- kind 14: search ----

    // ---- kind 15: account ----

    // ---- kind 16: settings ----

    // ---- kind 17: notes ----
}
