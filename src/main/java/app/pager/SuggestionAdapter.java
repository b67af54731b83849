/*
 * Extends SearchPresenter with the loads of several screens, which share the inherited view and
 * disposables fields; a screen makes the presenter with its kind and then calls its own section's
 * methods. Work runs on the io scheduler, against the catalogue API on App or against AppDatabase.
 * Each result comes back on the main thread, either to an observer object (SingleObserverAdapter
 * or RequestObserver, told its case by a number) or straight to the screen held in view or host.
 */
package app.pager;

import app.content.cache.FileDeleter;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import app.analytics.Analytics;
import app.model2.EmojiAsset;
import app.model2.OnlineKeyboard;
import app.model2.ThemeStyle;
import app.prefs.PreferenceEditor;
import app.presenter.SearchPresenter;
import app.response.GifListResponse;

import com.google.gson.Gson;
import com.ixlefen.colorkeyboard.neonled.App;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;
import com.ixlefen.colorkeyboard.neonled.ui.main.onlines.detail.KeyboardDetailActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.showkeyboard.ShowKeyboardActivity;

import common.DownloadStatus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The presenter of the app's screens; kind picks the screen: 0 splash, 1 main, 7 emoji, 9 sticker
 * page, 12 theme detail, 14 search, 15 account, 16 settings, 17 notes. Each screen's loads are in
 * its own section below.
 */
public final class SuggestionAdapter extends SearchPresenter {
    /**
     * Only the constructor reads it; which methods are called is up to the screen.
     */
    public final int kind;

    public SuggestionAdapter(int kind) {
        this.kind = kind;
        // Only the splash kind puts FileDeleter in as cacheHandler; the other kinds keep whatever
        // SearchPresenter holds.
        if (kind == 0) {
            cacheHandler = FileDeleter.INSTANCE;
        }
    }

    // ---- kind 0: splash ----

    // ---- kind 1: main ----

    // ---- kind 7: emoji tab ----
    // The tab (emoji.EmojiFragment) loads the categories and marks or unmarks favourites (observer
    // case 0); a category page (emojilist.EmojiListFragment) loads its emoji (case 2) and the
    // favourites page (favourite.EmojiFavouriteFragment) the rows of tbl_emoji_favourite (case 1).

    /** The categories from the catalogue, handed to callback; null when they could not be loaded. */
    public void loadEmojiCategories(app.observer.ListResultConsumer callback) {
        // Kept in disposables with the other loads; an error is not passed on but turns into a
        // null list for the callback.
        disposables.add(App.get().apiClient.apiService.fetchEmojiCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> callback.invoke((ArrayList) list), error -> callback.invoke((ArrayList) null)));
    }

    /** The emoji of one category, those stored as favourites marked selected. */
    public void loadEmojis(Context context, String category) {
        // The category is sent as the tag parameter with a fixed size of 200; there is no paging
        // here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("tag", category);
        params.put("size", 200);
        // The observer object is subscribed directly, so this load is not added to disposables.
        App.get().apiClient.apiService.fetchEmojis(params)
                .map(list -> {
                    // Runs on the io thread with the network result, so the database read inside
                    // stays off the main thread.
                    ArrayList<Integer> favouriteIds = new ArrayList<>();
                    for (Object row : (ArrayList) new app.content.cache.DefaultDataLoader(context, 7).call()) {
                        favouriteIds.add(((app.theme.EmojiFavouriteEntity) row).id());
                    }
                    for (app.model2.EmojiItem item : list) {
                        // An emoji is selected when its id is among the stored favourite ids, e.g.
                        // favourites 3 and 7 mark emoji 7 but not emoji 5.
                        item.selected = favouriteIds.contains(item.getId());
                    }
                    return list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.observer.SingleObserverAdapter(this, 2));
    }

    /** The favourites, in the order they were stored. */
    public void loadFavourites(Context context) {
        // DefaultDataLoader task 7 is the same favourites read that loadEmojis uses; observer case
        // 1 gets the rows.
        io.reactivex.rxjava3.core.Single.fromCallable(new app.content.cache.DefaultDataLoader(context, 7))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.observer.SingleObserverAdapter(this, 1));
    }

    /** Stores the emoji in tbl_emoji_favourite; the observer gets the new row id. */
    public void addFavourite(Context context, app.model2.EmojiItem item) {
        // fromCallable defers the insert until subscription, and subscribeOn moves it to the io
        // thread, where insertFavourite's main-thread check passes.
        io.reactivex.rxjava3.core.Single.fromCallable(() -> insertFavourite(context, item))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.observer.SingleObserverAdapter(this, 0));
    }

    /** Removes the favourite with this id; the observer gets the number of rows removed. */
    public void removeFavourite(Context context, int id) {
        // Works the same way as addFavourite; removing an id that is not stored yields 0.
        io.reactivex.rxjava3.core.Single.fromCallable(() -> deleteFavourite(context, id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.observer.SingleObserverAdapter(this, 0));
    }

    public static long insertFavourite(Context context, app.model2.EmojiItem item) {
        app.theme.EmojiFavouriteEntity entity = item.toKeyboardModel();
        entity.setFavorite(true);
        // noteDao's primary field is used as the RoomDatabase and its secondary field as the
        // insertion adapter, both by cast.
        app.database.dao.ViewBindingHolder dao = AppDatabase.getInstance(context).noteDao();
        androidx.room.RoomDatabase db = (androidx.room.RoomDatabase) dao.primary;
        // Room throws here on the main thread unless the database was built to allow main-thread
        // queries, so callers go through fromCallable on the io scheduler.
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            // insertAndReturnId gives the new row's SQLite rowid.
            long rowId = ((androidx.room.EntityInsertionAdapter) dao.secondary).insertAndReturnId(entity);
            // Without setTransactionSuccessful, the endTransaction in finally rolls the insert
            // back, so an insert that throws leaves no row.
            db.setTransactionSuccessful();
            return rowId;
        } finally {
            db.endTransaction();
        }
    }

    public static int deleteFavourite(Context context, int id) {
        app.database.dao.ViewBindingHolder dao = AppDatabase.getInstance(context).noteDao();
        androidx.room.RoomDatabase db = (androidx.room.RoomDatabase) dao.primary;
        // senary is cast to the shared delete-by-id statement; acquire hands out a statement that
        // has to be released, which the finally below does.
        androidx.room.SharedSQLiteStatement deleteById = (androidx.room.SharedSQLiteStatement) dao.senary;
        db.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteStatement statement = deleteById.acquire();
        // The id binds to the statement's first placeholder; SQLite arguments count from 1.
        statement.bindLong(1, id);
        db.beginTransaction();
        try {
            int rows = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
            return rows;
        } finally {
            db.endTransaction();
            // Released after the transaction ends, even when the delete throws, so the shared
            // statement can be acquired again.
            deleteById.release(statement);
        }
    }

    // ---- kind 9: sticker page (theme editor) ----
    // The theme editor's pages (stickers, styles, background, LED effects, sounds) load through
    // SingleObserverAdapter; cancel stops their loads when a page goes.

    /** Stops the running loads of a theme editor page and lets go of the page. */
    public void cancel() {
        // A theme editor page calls this when it goes; release is inherited from SearchPresenter.
        release();
    }

    // ---- kind 12: theme detail ----

    /** Key of the current theme's tbl_theme iid; the keyboard and the screens follow it. */
    public static final String KEY_CURRENT_THEME_IID = "key_current_theme_iid";
    /** Key of the current theme itself, as JSON. */
    public static final String KEY_CURRENT_THEME_JSON = "key_current_theme_json";

    /** A detail request answered (detailactions.ApiResultObserver): 0 similar themes, 1 emoji asset, 2 style; null when it failed. */
    public void onDetailResult(int request, Object value) {
        // view is cast to the detail screen; a null view means there is no screen, and the answer
        // is dropped.
        KeyboardDetailActivity activity = (KeyboardDetailActivity) view;
        if (activity == null) {
            return;
        }
        if (request == 0) {
            // The similar themes are those not on screen, compared by id, e.g. shown id 42 with
            // answers 41, 42 and 43 gives 41 and 43. A failed request (null) submits an empty
            // list; value has to be a GifListResponse otherwise.
            ArrayList<Object> similar = new ArrayList<>();
            OnlineKeyboard shown = activity.getKeyboard();
            if (value != null) {
                for (Object item : ((GifListResponse) value).getItems()) {
                    if (shown == null || ((OnlineKeyboard) item).getId() != shown.getId()) {
                        similar.add(item);
                    }
                }
            }
            // A screen without its adapter yet skips the grid update.
            if (activity.getKeyboardAdapter() != null) {
                activity.getKeyboardAdapter().submitList(similar);
            }
        } else if (request == 1) {
            // value is passed on as it is, so a failed request hands null to setDownloadInfo or
            // setStyleDetail.
            activity.setDownloadInfo((EmojiAsset) value);
        } else if (request == 2) {
            activity.setStyleDetail((ThemeStyle) value);
        }
    }

    /** Opens the theme with this catalogue id (a notification's theme_id) on the detail screen. */
    public void loadThemeById(int id) {
        HashMap<String, Object> params = new HashMap<>();
        // The first item of the answer becomes the screen's theme; an empty answer leaves the
        // screen unchanged.
        params.put("idSuggests", id);
        // Kept in disposables; errors are only printed.
        disposables.add(App.get().apiClient.apiService.fetchSuggestionsByIds(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The screen is read again when the answer arrives, so a view that is null by
                    // then is skipped.
                    KeyboardDetailActivity activity = (KeyboardDetailActivity) view;
                    if (activity != null && !response.getItems().isEmpty()) {
                        OnlineKeyboard keyboard = (OnlineKeyboard) response.getItems().get(0);
                        activity.setKeyboard(keyboard);
                        activity.bindKeyboard(keyboard);
                    }
                }, Throwable::printStackTrace));
    }

    /** The theme's state from tbl_theme: not stored, stored, or the current theme. */
    public void checkThemeState(Context context, int onlineId) {
        app.theme.ThemeStyle stored = findDownloaded(context, onlineId);
        DownloadStatus status = DownloadStatus.DOWNLOAD;
        if (stored != null) {
            // -1 is the fallback when no current theme is saved, so a stored theme reads as APPLY
            // unless its internal id equals the saved one.
            int current = PreferenceEditor.Companion.getInstance(context).getInt(KEY_CURRENT_THEME_IID, -1);
            status = stored.getInternalId() == current ? DownloadStatus.USING : DownloadStatus.APPLY;
        }
        // With no screen, the state is worked out but not shown.
        if (view != null) {
            ((KeyboardDetailActivity) view).setStatus(status, stored);
        }
    }

    /** The stored row of the online theme with this id, or null. */
    public static app.theme.ThemeStyle findDownloaded(Context context, int onlineId) {
        AppDatabase db = AppDatabase.getInstance(context);
        // Only key_theme is read here, and the full row then comes from themeDao by that key;
        // LIMIT 1 takes the first match should several rows share an id_online.
        Cursor cursor = db.query("SELECT key_theme FROM tbl_theme WHERE id_online = ? LIMIT 1",
                new Object[]{String.valueOf(onlineId)});
        try {
            // moveToFirst is false on an empty cursor, which gives null.
            return cursor.moveToFirst() ? db.themeDao().getThemeByKey(cursor.getString(0)) : null;
        } finally {
            // Closed in finally, also when getThemeByKey throws.
            cursor.close();
        }
    }

    /** The download chain ended (null or another theme: it failed); the stored theme is applied. */
    public void onThemeDownloaded(OnlineKeyboard keyboard, app.theme.ThemeStyle theme) {
        KeyboardDetailActivity activity = (KeyboardDetailActivity) view;
        if (activity == null) {
            return;
        }
        // The ids are compared as text, so keyboard id 15 matches an online id of "15"; a null
        // theme or any other id resets the screen to DOWNLOAD and shows the failure message.
        if (theme == null || !String.valueOf(keyboard.getId()).equals(theme.getOnlineId())) {
            activity.setStatus(DownloadStatus.DOWNLOAD, null);
            messages.AdAnalytics.showMessage(activity.getString(R.string.str_download_failed));
            return;
        }
        applyTheme(activity, theme);
    }

    /**
     * Makes the theme the current one and shows it on ShowKeyboardActivity; while the keyboard is
     * not enabled and chosen, the set-up sheet opens instead and the screen follows once it is.
     */
    public void applyTheme(KeyboardDetailActivity activity, app.theme.ThemeStyle theme) {
        PreferenceEditor prefs = PreferenceEditor.Companion.getInstance(activity);
        prefs.putString(KEY_CURRENT_THEME_JSON, new Gson().toJson(theme));
        prefs.putInt(theme.getInternalId(), KEY_CURRENT_THEME_IID);
        activity.setStatus(DownloadStatus.USING, theme);
        // Both checks have to pass; a keyboard that is enabled but not the chosen one still opens
        // the set-up flow.
        if (Analytics.isImeEnabled(activity) && Analytics.isImeSelected(activity)) {
            activity.startActivity(new Intent(activity, ShowKeyboardActivity.class));
        } else {
            // The pending flag is set before the permission flow starts, so it is already in place
            // when that flow returns.
            activity.setShowKeyboardPending(true);
            activity.resumePermissionFlow();
        }
    }

    // ---- kind 14: search ----
    // The search screen (app.ui.SearchFragment): its keyword chips (recent searches and suggested
    // keywords, DefaultDataLoader task 6, RequestObserver 0) and the result pages of a query
    // (RequestObserver 1). The screen is host (and view); the loads are kept in dataSource.

    /** The screen the results go to, as RequestObserver reads it. */
    public Object host;
    /** The running loads, as RequestObserver reads them. */
    public final Object dataSource = disposables;
    /** Results of a query come in pages of this many themes. */
    public static int SEARCH_PAGE_SIZE = 20;

    public Object getCallback() {
        return host;
    }

    /** Sets the screen the results go to. */
    public void setCallback(Object callback) {
        // After this call, host and view hold the same screen; a null callback clears both.
        host = callback;
        view = callback;
    }

    /**
     * The same CompositeDisposable as dataSource held when the presenter was built.
     */
    public io.reactivex.rxjava3.disposables.CompositeDisposable getSource() {
        return disposables;
    }

    /** Reloads the keyword chips: the recent searches (newest first) and the suggested keywords. */
    public void refresh(Context context) {
        // Uses the application context, so the background read does not hold the screen.
        io.reactivex.rxjava3.core.Single.fromCallable(new app.content.cache.DefaultDataLoader(context.getApplicationContext(), 6))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.ui.RequestObserver(this, 0));
    }

    /**
     * Asks for page (from 0) of the themes matching keyword. A later page shows a loading row while
     * it loads; an empty later page only ends the paging, so the results already shown stay.
     */
    public void setQuery(int page, String keyword) {
        app.ui.SearchFragment fragment = (app.ui.SearchFragment) host;
        // Page 0 is a new search and shows no loading row; later pages append the String "loading"
        // to the screen's list and post CallbackRunnable case 0 on the result grid.
        if (page > 0 && fragment != null) {
            fragment.suggestions.add("loading");
            ((androidx.recyclerview.widget.RecyclerView) fragment.binding.recyclerViewTheme).post(new app.ui.CallbackRunnable(fragment, 0));
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        // The server counts pages from 1 while page counts from 0, so page 0 is sent as 1.
        params.put("page", page + 1);
        params.put("size", SEARCH_PAGE_SIZE);
        app.ui.RequestObserver observer = new app.ui.RequestObserver(this, 1);
        disposables.add(App.get().apiClient.apiService.searchThemes(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    app.ui.SearchFragment screen = (app.ui.SearchFragment) host;
                    // Answers for a keyword that no longer equals the screen's current query are
                    // dropped, so a slow reply to an old query cannot replace newer results.
                    if (screen == null || !keyword.equals(screen.getCurrentQuery())) {
                        return;
                    }
                    // An empty later page turns off further paging and removes the trailing
                    // loading row if the last entry is a String. A non-empty page, or an empty
                    // page 0, goes to the observer as a normal result.
                    if (page > 0 && response.getItems().isEmpty()) {
                        screen.searchEnabled = false;
                        int last = screen.suggestions.size() - 1;
                        if (last >= 0 && screen.suggestions.get(last) instanceof String) {
                            screen.suggestions.remove(last);
                        }
                        // Run at once rather than posted, since this already runs on the main
                        // thread.
                        new app.ui.CallbackRunnable(screen, 0).run();
                        return;
                    }
                    // The observer is made before the request, so success and error both reach the
                    // same case-1 observer.
                    observer.onSuccess(response);
                }, observer::onError));
    }

    /** Loads the screen's native ad again. */
    public void reload() {
        // Only a SearchFragment host reloads; calling onVisibilityChanged with the screen's
        // current visibility starts the ad load again.
        if (host instanceof app.ui.SearchFragment) {
            app.ui.SearchFragment screen = (app.ui.SearchFragment) host;
            screen.onVisibilityChanged(screen.visible);
        }
    }

    // ---- kind 15: account ----
    // The account screen; it has no loads of its own (its data comes from the Realtime Database).
    public Object owner;

    // ---- kind 16: settings ----

    /** The languages screen's loads, as it names them. */
    public io.reactivex.rxjava3.disposables.CompositeDisposable getCompositeDisposable() {
        // The same disposables as getSource.
        return disposables;
    }

    // ---- kind 17: notes ----

    /** The screen as CacheObserver's note insert reads it (set with the listener). */
    public Object holder;

    /** The screen (notes, text shortcuts, languages), as those screens set it. */
    public Object getListener() {
        // Reads view, so it answers whatever setListener or setCallback last set.
        return view;
    }

    public void setListener(Object listener) {
        view = listener;
        // holder mirrors view for CacheObserver; a null listener clears both.
        holder = listener;
    }

    /** Reads tbl_note off the main thread; the rows reach the screen through SingleObserverAdapter 9. */
    public void loadNotes(Context context) {
        // DefaultDataLoader task 8 reads the notes, with the application context so the screen is
        // not held while it runs; this load is not kept in disposables.
        io.reactivex.rxjava3.core.Single.fromCallable(new app.content.cache.DefaultDataLoader(context.getApplicationContext(), 8))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.observer.SingleObserverAdapter(this, 9));
    }

    /** Reads tbl_shortcut off the main thread; the rows reach the screen through SingleObserverAdapter 10. */
    public void loadShortcuts(Context context) {
        // Same pattern as loadNotes, with task 5 and observer case 10.
        io.reactivex.rxjava3.core.Single.fromCallable(new app.content.cache.DefaultDataLoader(context.getApplicationContext(), 5))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.observer.SingleObserverAdapter(this, 10));
    }

    /** The note edit dialog: a new note when note is null, else the note at position of notes. */
    public void openNote(app.theme.NoteEntity note, android.app.Activity activity, ArrayList notes, int position) {
        app.binding.NoteEditBinding binding = app.binding.NoteEditBinding.inflate(activity.getLayoutInflater());
        // An existing note fills the editor; a new one starts empty.
        if (note != null) {
            ((android.widget.EditText) binding.editText).setText(note.getContent());
        }
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(activity).setView(binding.root).create();
        // Save is handed the binding, the note (null for a new one), this presenter, the list, the
        // dialog and the position, with kind 0 for notes.
        binding.saveButton.setOnClickListener(new app.menu.SaveClickListener(binding, activity, note, this, notes, dialog, position, 0));
        binding.cancelButton.setOnClickListener(new app.menu.CancelDialogListener(dialog, activity, 0));
        dialog.show();
    }

    public void editNote(app.theme.NoteEntity note, android.app.Activity activity, ArrayList notes, int position) {
        // Editing opens the same dialog as creating, with the note filled in.
        openNote(note, activity, notes, position);
    }

    /** The shortcut edit dialog: a new shortcut when shortcut is null, else the one at position. */
    public void openShortcut(app.theme.ShortcutEntity shortcut, android.app.Activity activity, ArrayList shortcuts, int position) {
        android.view.View root = activity.getLayoutInflater().inflate(R.layout.dialog_shortcut_edit, null, false);
        android.widget.EditText key = root.findViewById(R.id.edit_shortcut_key);
        android.widget.EditText value = root.findViewById(R.id.edit_shortcut_value);
        if (shortcut != null) {
            key.setText(shortcut.getInput());
            value.setText(shortcut.getOutput());
        }
        // The root and the two fields go into a ViewBindingHolder (kind 4), so SaveClickListener
        // receives the shortcut views here where the note dialog passes a NoteEditBinding.
        app.database.dao.ViewBindingHolder binding = new app.database.dao.ViewBindingHolder(root, key, value, null, null, null, 4);
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(activity).setView(root).create();
        // Kind 1 tells SaveClickListener this is the shortcut case; cancel also takes kind 1.
        root.findViewById(R.id.btn_save).setOnClickListener(
                new app.menu.SaveClickListener(binding, activity, shortcut, this, shortcuts, dialog, position, 1));
        root.findViewById(R.id.btn_cancel).setOnClickListener(new app.menu.CancelDialogListener(dialog, activity, 1));
        dialog.show();
    }
}
