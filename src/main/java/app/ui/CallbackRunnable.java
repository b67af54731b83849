/*
 * Runnable posted to a view that hands SearchFragment's shared suggestions list to its
 * keywordAdapter; every kind, zero or other, does the same submit.
 */
package app.ui;

import adapters.ResultAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackRunnable implements Runnable {
    public final int kind;

    public final SearchFragment owner;

    public CallbackRunnable(SearchFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        int kind = this.kind;
        SearchFragment fragment = this.owner;
        switch (kind) {
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // keywordAdapter may be null, in which case the run does nothing.
                ResultAdapter adapter = fragment.keywordAdapter;
                if (adapter != null) {
                    // Passes the list object itself, which RequestObserver appends to before
                    // posting this runnable.
                    adapter.submitList(fragment.suggestions);
                }
                break;
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ResultAdapter keywordAdapter = fragment.keywordAdapter;
                if (keywordAdapter != null) {
                    keywordAdapter.submitList(fragment.suggestions);
                }
        }

    }
}
