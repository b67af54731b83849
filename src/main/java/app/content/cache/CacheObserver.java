/*
 * Receives the result of an RxJava Single and routes it by branch. Branches 0 to 7 add the
 * subscription to a CompositeDisposable and replace one ContentCache list with the response items,
 * clearing it and then calling addAll. They pass that same list instance to a Function1 callback,
 * or pass null on error and, for search results, on an empty response. onSuccess handles branch 0
 * itself, sends branches 1 and 7 to acceptList and branches 2 to 6 to acceptSuggestions, and those
 * methods switch on branch again to pick the list. Any other branch takes an inserted note's row
 * id, stores it on the NoteEntity, appends the note and refreshes the NoteActivity's list adapter.
 */
package app.content.cache;

import notelist.NoteListAdapter;
import app.listing.ListCallback;
import app.menu.NoteCallback;
import app.pager.SuggestionAdapter;
import app.response.CollectionsResponse;
import app.response.GifListResponse;
import app.response.SearchResponse;
import app.theme.NoteEntity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.note.NoteActivity;

import java.util.ArrayList;

/**
 * Observer shared by several requests; {@code branch} selects which cache list the result fills,
 * the default branch stores a newly inserted note and refreshes the note list.
 */
public final class CacheObserver implements io.reactivex.rxjava3.core.SingleObserver {
    /**
     * Fixed at construction, it decides the expected types of cache, callback and disposable and
     * which list a result fills: 0 collection, 1 recentResults, 2 trendingStickers, 3 suggestions,
     * 4 trending, 5 ledSuggestions, 6 todayThemes, 7 searchResults, and anything else the
     * note-insert path.
     */
    public final int branch;
    /**
     * In the note-insert path, cache holds the ArrayList of notes, callback a SuggestionAdapter
     * and disposable the NoteEntity being inserted. Branches 0 to 7 expect a ContentCache, a
     * callback and an io.reactivex.rxjava3.disposables.CompositeDisposable.
     */
    public final Object cache;
    /**
     * Invoked as a Function1 in branches 0 to 7, with the filled list or with null; in the
     * note-insert path only its holder is read.
     */
    public final Object callback;
    public final Object disposable;

    /**
     * Typed constructor; its argument order puts the callback before the cache, unlike the generic
     * constructor.
     */
    public CacheObserver(io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable, ListCallback listCallback, ContentCache contentCache, int i) {
        this.branch = i;
        this.disposable = compositeDisposable;
        this.callback = listCallback;
        this.cache = contentCache;
    }

    /**
     * Generic constructor taking disposable, cache and callback in that order; ContentCache's load
     * methods resolve to this one, passing the disposables, the ContentCache itself and the
     * callback.
     */
    public CacheObserver(Object disposable, Object cache, Object callback, int i) {
        this.branch = i;
        this.disposable = disposable;
        this.cache = cache;
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable e) {
        // Branches 0 to 7 drop the throwable and report failure only as a null callback argument,
        // which is the same signal acceptList uses for an empty search; the note-insert path
        // reports nothing, so the note list is not refreshed.
        switch (this.branch) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                ((kotlin.jvm.functions.Function1) this.callback).invoke(null);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                ((kotlin.jvm.functions.Function1) this.callback).invoke(null);
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                ((kotlin.jvm.functions.Function1) this.callback).invoke(null);
                return;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                ((kotlin.jvm.functions.Function1) this.callback).invoke(null);
                return;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                ((kotlin.jvm.functions.Function1) this.callback).invoke(null);
                return;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                ((kotlin.jvm.functions.Function1) this.callback).invoke(null);
                return;
            case 6:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                ((kotlin.jvm.functions.Function1) this.callback).invoke(null);
                return;
            case 7:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                ((kotlin.jvm.functions.Function1) this.callback).invoke(null);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                return;
        }
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        // Only branches 0 to 7 hand d to the io.reactivex.rxjava3.disposables.CompositeDisposable. In the note-insert path disposable is the
        // NoteEntity, so casting it would throw ClassCastException.
        switch (this.branch) {
            // Adding d lets whoever owns the CompositeDisposable cancel the pending request by
            // disposing or clearing it, after which the result is not delivered here.
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d, "d");
                ((io.reactivex.rxjava3.disposables.CompositeDisposable) this.disposable).add(d);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d, "d");
                ((io.reactivex.rxjava3.disposables.CompositeDisposable) this.disposable).add(d);
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d, "d");
                ((io.reactivex.rxjava3.disposables.CompositeDisposable) this.disposable).add(d);
                return;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d, "d");
                ((io.reactivex.rxjava3.disposables.CompositeDisposable) this.disposable).add(d);
                return;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d, "d");
                ((io.reactivex.rxjava3.disposables.CompositeDisposable) this.disposable).add(d);
                return;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d, "d");
                ((io.reactivex.rxjava3.disposables.CompositeDisposable) this.disposable).add(d);
                return;
            case 6:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d, "d");
                ((io.reactivex.rxjava3.disposables.CompositeDisposable) this.disposable).add(d);
                return;
            case 7:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d, "d");
                ((io.reactivex.rxjava3.disposables.CompositeDisposable) this.disposable).add(d);
                return;
            // The note-insert subscription is not tracked, so it cannot be cancelled through this
            // observer.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d, "d");
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        CollectionsResponse collectionsResponse;
        switch (this.branch) {
            case 0:
                // Branch 0 expects a CollectionsResponse; any other result type throws
                // ClassCastException here.
                collectionsResponse = (CollectionsResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(collectionsResponse, "t");
                ContentCache contentCache = (ContentCache) this.cache;
                // Clearing first makes the list hold exactly the latest response instead of piling
                // new items onto earlier ones; the callback then receives the cache's own list
                // object, not a separate list.
                contentCache.collection.clear();
                ArrayList arrayList = contentCache.collection;
                arrayList.addAll(collectionsResponse.getItems());
                ((kotlin.jvm.functions.Function1) this.callback).invoke(arrayList);
                return;
            // Branches 1 and 7 both carry a SearchResponse; acceptList splits them again by
            // branch.
            case 1:
                acceptList((SearchResponse) obj);
                return;
            // Branches 2 to 6 carry a GifListResponse; acceptSuggestions picks the target list by
            // branch.
            case 2:
                acceptSuggestions((GifListResponse) obj);
                return;
            case 3:
                acceptSuggestions((GifListResponse) obj);
                return;
            case 4:
                acceptSuggestions((GifListResponse) obj);
                return;
            case 5:
                acceptSuggestions((GifListResponse) obj);
                return;
            case 6:
                acceptSuggestions((GifListResponse) obj);
                return;
            case 7:
                acceptList((SearchResponse) obj);
                return;
            default:
                // the result is the row id of the inserted note
                long longValue = ((Number) obj).longValue();
                NoteEntity noteEntity = (NoteEntity) this.disposable;
                // Narrowing to int keeps only the low 32 bits, so a row id of 2147483648 would be
                // stored as -2147483648.
                noteEntity.setId((int) longValue);
                ((ArrayList) this.cache).add(noteEntity);
                // When non-null, the adapter's holder must be the NoteActivity; a null holder or a
                // null adapter leaves the note stored but the screen not refreshed.
                NoteCallback noteCallback = (NoteCallback) ((SuggestionAdapter) this.callback).holder;
                if (noteCallback != null) {
                    NoteActivity noteActivity = (NoteActivity) noteCallback;
                    NoteListAdapter noteListAdapter = noteActivity.adapter;
                    if (noteListAdapter != null) {
                        noteListAdapter.submitList(noteActivity.notes);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Reached from onSuccess for branches 1 and 7: branch 1 fills recentResults, and every other
     * branch fills searchResults.
     */
    public final void acceptList(SearchResponse searchResponse) {
        int i = this.branch;
        Object cache = this.cache;
        Object callback = this.callback;
        switch (i) {
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchResponse, "t");
                // An empty response is reported as null, like an error, and leaves the earlier
                // cached results untouched; for example, a search returning no items after one
                // that returned 10 keeps those 10 in the list.
                if (searchResponse.getItems().isEmpty()) {
                    ((kotlin.jvm.functions.Function1) callback).invoke(null);
                    return;
                }
                ContentCache contentCache = (ContentCache) cache;
                contentCache.recentResults.clear();
                ArrayList arrayList = contentCache.recentResults;
                arrayList.addAll(searchResponse.getItems());
                ((kotlin.jvm.functions.Function1) callback).invoke(arrayList);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchResponse, "t");
                if (searchResponse.getItems().isEmpty()) {
                    ((kotlin.jvm.functions.Function1) callback).invoke(null);
                    return;
                }
                ContentCache contentCache2 = (ContentCache) cache;
                contentCache2.searchResults.clear();
                ArrayList arrayList2 = contentCache2.searchResults;
                arrayList2.addAll(searchResponse.getItems());
                ((kotlin.jvm.functions.Function1) callback).invoke(arrayList2);
                return;
        }
    }

    /**
     * Reached from onSuccess for branches 2 to 6: 2 fills trendingStickers, 3 suggestions, 4
     * trending, 5 ledSuggestions, and any other branch todayThemes.
     */
    public final void acceptSuggestions(GifListResponse gifListResponse) {
        int i = this.branch;
        Object callback = this.callback;
        Object cache = this.cache;
        switch (i) {
            case 2:
                // Unlike acceptList there is no empty check: an empty response clears the list and
                // the callback gets an empty list, so the next ContentCache load call sees an
                // empty list and fetches again.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gifListResponse, "t");
                ContentCache contentCache = (ContentCache) cache;
                contentCache.trendingStickers.clear();
                ArrayList arrayList = contentCache.trendingStickers;
                arrayList.addAll(gifListResponse.getItems());
                ((kotlin.jvm.functions.Function1) callback).invoke(arrayList);
                return;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gifListResponse, "t");
                ContentCache contentCache2 = (ContentCache) cache;
                contentCache2.suggestions.clear();
                ArrayList arrayList2 = contentCache2.suggestions;
                arrayList2.addAll(gifListResponse.getItems());
                ((kotlin.jvm.functions.Function1) callback).invoke(arrayList2);
                return;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gifListResponse, "t");
                ContentCache contentCache3 = (ContentCache) cache;
                contentCache3.trending.clear();
                ArrayList arrayList3 = contentCache3.trending;
                arrayList3.addAll(gifListResponse.getItems());
                ((kotlin.jvm.functions.Function1) callback).invoke(arrayList3);
                return;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gifListResponse, "t");
                ContentCache contentCache4 = (ContentCache) cache;
                contentCache4.ledSuggestions.clear();
                ArrayList arrayList4 = contentCache4.ledSuggestions;
                arrayList4.addAll(gifListResponse.getItems());
                ((kotlin.jvm.functions.Function1) callback).invoke(arrayList4);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gifListResponse, "t");
                ContentCache contentCache5 = (ContentCache) cache;
                contentCache5.todayThemes.clear();
                ArrayList arrayList5 = contentCache5.todayThemes;
                arrayList5.addAll(gifListResponse.getItems());
                ((kotlin.jvm.functions.Function1) callback).invoke(arrayList5);
                return;
        }
    }
}
