/*
 * One eagerly created shared instance, reached through getInstance, holds two flags that callers
 * read and write directly.
 */
package app.appstate;

/** Process-wide ad flags: a full-screen ad is on screen; the user clicked an ad. */
public final class AppState {
    private static final AppState INSTANCE = new AppState();
    public boolean adClicked;
    public boolean fullScreenAdShowing;

    public static AppState getInstance() {
        return INSTANCE;
    }
}
