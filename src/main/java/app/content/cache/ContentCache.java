/*
 * Keeps API results in lists and maps so that a non-empty list is served again without another
 * request. Each load method first checks its list: when it is non-empty, the callback gets it at
 * once on the calling thread. Otherwise the method looks up the ApiService through the app
 * component, runs the request on the io scheduler and delivers it on the Android main thread. The
 * result goes to a CacheObserver whose branch names the list to fill. If the holder, service or
 * Single is null, nothing is requested and the callback is never invoked, while loadNotes instead
 * reads the note table from Room synchronously.
 */
package app.content.cache;

import app.api.ApiService;
import app.config.ConfigValues;
import app.network.ApiHolder;
import app.response.CollectionsResponse;
import app.response.GifListResponse;
import app.theme.NoteEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.content.Context;
import android.database.Cursor;

import com.ixlefen.colorkeyboard.neonled.App;
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/** In-memory cache of lists loaded from the API; each list is fetched only while it is empty. */
public final class ContentCache {
    public int pageCount;
    /**
     * Filled by CacheObserver branch 0 from the fetchCategories response.
     */
    public final ArrayList collection;
    public final ArrayList categories = new ArrayList();
    public final ArrayList themes = new ArrayList();
    public final ArrayList suggestions = new ArrayList();
    public final ArrayList ledSuggestions = new ArrayList();
    public final ArrayList todayThemes = new ArrayList();
    public final ArrayList trending = new ArrayList();
    public final ArrayList trendingStickers = new ArrayList();
    public final ArrayList searchResults = new ArrayList();
    public final ArrayList recentResults = new ArrayList();
    public final HashMap tagCache = new HashMap();
    /**
     * Maps a tag to an ItemList of the items loaded so far and their page; GiphyMediaCallback
     * branch 0 and ListCacheCallback write to it.
     */
    public final HashMap queryCache = new HashMap();
    /** The background page's list (gradients and colours), filled once by DefaultDataLoader's default task. */
    public final ArrayList backgroundItems = new ArrayList();
    /** The catalogue's dictionaries by locale, filled once by DefaultDataLoader's mapper (kind 0). */
    public final HashMap dictionaryLanguages = new HashMap();

    public ContentCache() {
        this.collection = new ArrayList();
    }

    public final void loadCollection(io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable, kotlin.jvm.functions.Function1 function1) {
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        ArrayList arrayList = this.collection;
        // A cached list short-circuits the request; the callback then runs synchronously, before
        // this method returns, rather than later on the main thread.
        if (!arrayList.isEmpty()) {
            function1.invoke(arrayList);
            return;
        }
        // A null holder, service or Single ends the call silently, and the callback is never
        // invoked.
        ApiHolder apiHolder = App.Companion.getComponent().apiHolder;
        if (apiHolder != null) {
            ApiService apiService = apiHolder.apiService;
            if (apiService != null) {
                Single<CollectionsResponse> single = apiService.fetchCategories();
                if (single != null) {
                    Single subscribed = single.subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    // Branch 0 makes CacheObserver replace collection with the response items.
                    subscribed.observeOn(scheduler).subscribe(new CacheObserver(compositeDisposable, this, function1, 0));
                }
            }
        }
    }

    /**
     * Nothing is cached here: the tag and page go into the request map, and CallbackObserver
     * branch 0 hands the page's items straight to callback.
     */
    public static void loadGifPage(String tag, int page, io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable, kotlin.jvm.functions.Function1 callback) {
        ApiHolder apiHolder = App.Companion.getComponent().apiHolder;
        if (apiHolder != null) {
            ApiService apiService = apiHolder.apiService;
            if (apiService != null) {
                HashMap<String, Object> map = new HashMap<>();
                Intrinsics.checkNotNullParameter(tag, "tag");
                map.put("tag", tag);
                // page is boxed into the map as an Integer next to the tag.
                map.put("page", page);
                Single<GifListResponse> single = apiService.fetchGifPage(map);
                if (single != null) {
                    Single subscribed = single.subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    subscribed.observeOn(scheduler).subscribe(new CallbackObserver(compositeDisposable, callback, 0));
                }
            }
        }
    }

    public final void loadLedSuggestions(io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable, kotlin.jvm.functions.Function1 function1) {
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        ArrayList arrayList = this.ledSuggestions;
        if (!arrayList.isEmpty()) {
            function1.invoke(arrayList);
            return;
        }
        // The ids come from remote config when present; only a null value, from a missing config
        // or key, switches to the built-in id list.
        ConfigValues configValues = App.Companion.getComponent().firebaseConfig;
        String text;
        if (configValues != null) {
            text = configValues.getString("key_suggest_led_keyboard");
        } else {
            text = null;
        }
        if (text == null) {
            text = "541,547,551,553,554,555";
        }
        ApiHolder apiHolder = App.Companion.getComponent().apiHolder;
        if (apiHolder != null) {
            ApiService apiService = apiHolder.apiService;
            if (apiService != null) {
                HashMap<String, Object> map = new HashMap<>();
                // The whole comma-separated string is sent as a single idSuggests parameter.
                map.put("idSuggests", text);
                Single<GifListResponse> single = apiService.fetchSuggestionsByIds(map);
                if (single != null) {
                    Single subscribed = single.subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    // Branch 5 stores the result in ledSuggestions.
                    subscribed.observeOn(scheduler).subscribe(new CacheObserver(compositeDisposable, this, function1, 5));
                }
            }
        }
    }

    /**
     * Same check-then-fetch pattern as loadCollection; loadSuggestions and load share the
     * suggestions list, so whichever fills it first serves both.
     */
    public final void loadSuggestions(io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable, kotlin.jvm.functions.Function1 function1) {
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        ArrayList arrayList = this.suggestions;
        if (!arrayList.isEmpty()) {
            function1.invoke(arrayList);
            return;
        }
        ApiHolder apiHolder = App.Companion.getComponent().apiHolder;
        if (apiHolder != null) {
            ApiService apiService = apiHolder.apiService;
            if (apiService != null) {
                Single<GifListResponse> single = apiService.fetchSuggestions();
                if (single != null) {
                    Single subscribed = single.subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    // Branch 3 fills suggestions.
                    subscribed.observeOn(scheduler).subscribe(new CacheObserver(compositeDisposable, this, function1, 3));
                }
            }
        }
    }

    public final void loadTodayThemes(io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable, kotlin.jvm.functions.Function1 function1) {
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        ArrayList arrayList = this.todayThemes;
        if (!arrayList.isEmpty()) {
            function1.invoke(arrayList);
            return;
        }
        // Same config-then-fallback rule as loadLedSuggestions, with its own key and id list.
        ConfigValues configValues = App.Companion.getComponent().firebaseConfig;
        String text;
        if (configValues != null) {
            text = configValues.getString("key_today_theme_led_keyboard");
        } else {
            text = null;
        }
        if (text == null) {
            text = "456,345,321,502,350,386,460,469,300,290";
        }
        ApiHolder apiHolder = App.Companion.getComponent().apiHolder;
        if (apiHolder != null) {
            ApiService apiService = apiHolder.apiService;
            if (apiService != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("idSuggests", text);
                Single<GifListResponse> single = apiService.fetchSuggestionsByIds(map);
                if (single != null) {
                    Single subscribed = single.subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    // This is the same request as loadLedSuggestions, but branch 6 stores the
                    // result in todayThemes, so the two lists are cached separately.
                    subscribed.observeOn(scheduler).subscribe(new CacheObserver(compositeDisposable, this, function1, 6));
                }
            }
        }
    }

    public final void loadTrending(io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable, kotlin.jvm.functions.Function1 function1) {
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        ArrayList arrayList = this.trending;
        if (!arrayList.isEmpty()) {
            function1.invoke(arrayList);
            return;
        }
        ApiHolder apiHolder = App.Companion.getComponent().apiHolder;
        if (apiHolder != null) {
            ApiService apiService = apiHolder.apiService;
            if (apiService != null) {
                Single<GifListResponse> single = apiService.fetchTrending();
                if (single != null) {
                    Single subscribed = single.subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    // Branch 4 stores the result in trending.
                    subscribed.observeOn(scheduler).subscribe(new CacheObserver(compositeDisposable, this, function1, 4));
                }
            }
        }
    }

    /** Reads all rows of tbl_note ordered by iid. */
    public static ArrayList loadNotes(Context context) {
        ArrayList arrayList = new ArrayList();
        app.database.dao.RecaptchaClientProvider noteDao = AppDatabase.Companion.getDatabase(context).shortcutDao();
        int index = 0;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tbl_note ORDER BY iid ASC", 0);
        // The query is blocking and runs on the calling thread.
        noteDao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(noteDao.database, acquire, false, null);
        NoteEntity[] notes;
        try {
            // getColumnIndexOrThrow throws if a column is missing from the result, before any row
            // is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int iidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iid");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            // The array is sized from the cursor's row count and filled in cursor order, so the
            // list keeps ascending iid order; an empty table yields an empty list.
            notes = new NoteEntity[cursor.getCount()];
            while (cursor.moveToNext()) {
                NoteEntity noteEntity = new NoteEntity();
                noteEntity.setId(cursor.getInt(idIndex));
                noteEntity.setIid(cursor.getInt(iidIndex));
                // A null content or note column stays null on the entity rather than becoming an
                // empty string.
                noteEntity.setContent(cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex));
                noteEntity.setNote(cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex));
                notes[index] = noteEntity;
                index++;
            }
        } finally {
            // The finally block closes the cursor and releases the pooled query even when a column
            // lookup throws.
            cursor.close();
            acquire.release();
        }
        CollectionsKt.addAll(arrayList, notes);
        return arrayList;
    }

    /**
     * The suggested themes for a screen's presenter (the search screen's refreshPresenter): handed
     * back at once when cached, else fetched once and cached; callback gets null when that failed.
     */
    public final void load(io.reactivex.rxjava3.disposables.CompositeDisposable disposables, kotlin.jvm.functions.Function1 callback) {
        if (!suggestions.isEmpty()) {
            callback.invoke(suggestions);
            return;
        }
        // This reaches the service through App.get().apiClient instead of the component's
        // apiHolder, and adds the returned Disposable itself, so disposing the CompositeDisposable
        // cancels the request.
        disposables.add(App.get().apiClient.apiService.fetchSuggestions()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Clearing before addAll makes a second fetch replace the list rather than
                    // append to it; the callback gets the cached list object itself.
                    suggestions.clear();
                    suggestions.addAll(response.getItems());
                    callback.invoke(suggestions);
                }, error -> callback.invoke(null)));
    }
}
