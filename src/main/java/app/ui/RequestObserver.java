/*
 * Bridges RxJava single results to SearchFragment through a SuggestionAdapter owner. onSubscribe
 * runs first and adds the subscription to the owner's dataSource composite, so disposing that
 * composite cancels the request. onSuccess or onError then reaches the fragment through owner.host
 * and does nothing when that host is null.
 */
package app.ui;

import io.reactivex.rxjava3.core.SingleObserver;

import app.response.SearchResponse;

import app.pager.SuggestionAdapter;

import app.layouts.SearchBinding;

import tags.ThemeAdapter;

import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles one request's result for SuggestionAdapter. Kind 0 receives a theme list, and the other
 * kinds receive a SearchResponse page of search results.
 */
public final class RequestObserver implements SingleObserver {
    public final int kind;

    /**
     * Read on every callback: host is cast to ScreenHost and then SearchFragment, and dataSource
     * is cast to CompositeDisposable.
     */
    public final SuggestionAdapter owner;

    public RequestObserver(SuggestionAdapter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onError(Throwable e) {
        switch (this.kind) {
            // Theme-list errors are dropped; the theme adapter keeps whatever it last showed.
            case 0:
                Intrinsics.checkNotNullParameter(e, "e");
                break;
            default:
                Intrinsics.checkNotNullParameter(e, "e");
                // A null host drops the error; a host that is not a SearchFragment fails the cast
                // below.
                ScreenHost host = (ScreenHost) this.owner.host;
                if (host != null) {
                    SearchFragment fragment = (SearchFragment) host;
                    String message = fragment.getString(2132083457);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    fragment.getMessenger().show(message);
                }
        }

    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
        // Both kinds register in the same composite, so one dispose cancels theme and search
        // requests alike.
        switch (this.kind) {
            default:
                Intrinsics.checkNotNullParameter(disposable, "d");
                ((io.reactivex.rxjava3.disposables.CompositeDisposable) this.owner.dataSource).add(disposable);
                break;
            case 0:
                Intrinsics.checkNotNullParameter(disposable, "d");
                ((io.reactivex.rxjava3.disposables.CompositeDisposable) this.owner.dataSource).add(disposable);
        }

    }

    @Override
    public void onSuccess(Object value) {
        Object host;
        switch (this.kind) {
            default:
                SearchResponse response = (SearchResponse) value;
                Intrinsics.checkNotNullParameter(response, "t");
                SuggestionAdapter presenter = this.owner;
                host = (ScreenHost) presenter.host;
                if (host != null) {
                    ArrayList items = response.getItems();
                    SearchFragment fragment = (SearchFragment) host;
                    Intrinsics.checkNotNullParameter(items, "array");
                    SearchBinding binding = fragment.binding;
                    // Throws NullPointerException if the fragment's binding is null when the page
                    // arrives.
                    Intrinsics.checkNotNull(binding);
                    // An empty page shows linearEmpty and hides the theme list, a non-empty one
                    // does the reverse, and the suggestion list is hidden in both cases; for
                    // example, 3 items leave linearEmpty hidden, recyclerViewTheme shown and
                    // searchEnabled true.
                    LinearLayout linearEmpty = binding.linearEmpty;
                    Intrinsics.checkNotNullExpressionValue(linearEmpty, "linearEmpty");
                    ViewUtils.setVisible(linearEmpty, items.isEmpty());
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    RecyclerView recyclerViewSuggest = binding.recyclerViewSuggest;
                    Intrinsics.checkNotNullExpressionValue(recyclerViewSuggest, "recyclerViewSuggest");
                    ViewUtils.setVisible(recyclerViewSuggest, false);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    RecyclerView recyclerViewTheme = binding.recyclerViewTheme;
                    Intrinsics.checkNotNullExpressionValue(recyclerViewTheme, "recyclerViewTheme");
                    ViewUtils.setVisible(recyclerViewTheme, !items.isEmpty());
                    // Reset first so an empty page leaves searching off.
                    fragment.searchEnabled = false;
                    if (!items.isEmpty()) {
                        fragment.searchEnabled = true;
                        // The scroll listener, if set, restarts from position 0 with its reset
                        // flag raised.
                        ResultScrollListener scrollState = fragment.scrollListener;
                        if (scrollState != null) {
                            scrollState.position = 0;
                            scrollState.reset = true;
                        }

                        // Drop a trailing String placeholder before appending the new results.
                        ArrayList suggestions = fragment.suggestions;
                        // With [t1, t2, "x"], lastIndex is 2 and "x" is removed; with an empty
                        // list, lastIndex is -1 and nothing is read.
                        int lastIndex = suggestions.size() - 1;
                        if (lastIndex >= 0) {
                            Object last = suggestions.get(lastIndex);
                            Intrinsics.checkNotNullExpressionValue(last, "get(...)");
                            if (last instanceof String) {
                                suggestions.remove(lastIndex);
                            }
                        }

                        // Appends rather than replaces, so earlier pages stay in the list ahead of
                        // these items.
                        suggestions.addAll(items);
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        // The adapter update is posted to the theme view, so it runs on the main
                        // thread after this callback; CallbackRunnable then submits
                        // fragment.suggestions to keywordAdapter.
                        binding.recyclerViewTheme.post(new CallbackRunnable(fragment, 0));
                    }
                }
                break;
            case 0:
                // The theme list goes straight to themeAdapter; a null host or adapter skips it.
                ArrayList list = (ArrayList) value;
                Intrinsics.checkNotNullParameter(list, "value");
                host = (ScreenHost) this.owner.host;
                if (host != null) {
                    ThemeAdapter themeAdapter = ((SearchFragment) host).themeAdapter;
                    if (themeAdapter != null) {
                        themeAdapter.submitList(list);
                    }
                }
        }

    }
}
