/*
 * Forwards a Single's result to a Function1 without storing it. Branch 0 passes on only the item
 * list of a GifListResponse, and any other branch casts the result to a HashMap and passes it
 * whole. Both branches add the subscription to the CompositeDisposable so it can be cancelled with
 * the rest.
 */
package app.content.cache;

import app.response.GifListResponse;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Observer that passes the result straight to the callback, or null on error. */
public final class CallbackObserver implements SingleObserver {
    public final int branch;
    public final Function1 callback;
    public final CompositeDisposable disposable;

    /**
     * ContentCache.loadGifPage uses branch 0; the callback must accept both the result type and
     * null.
     */
    public CallbackObserver(CompositeDisposable compositeDisposable, Function1 function1, int i) {
        this.branch = i;
        this.disposable = compositeDisposable;
        this.callback = function1;
    }

    @Override
    public final void onError(Throwable e) {
        switch (this.branch) {
            case 0:
                Intrinsics.checkNotNullParameter(e, "e");
                this.callback.invoke(null);
                return;
            default:
                Intrinsics.checkNotNullParameter(e, "e");
                this.callback.invoke(null);
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        switch (this.branch) {
            case 0:
                Intrinsics.checkNotNullParameter(d, "d");
                this.disposable.add(d);
                return;
            default:
                Intrinsics.checkNotNullParameter(d, "d");
                this.disposable.add(d);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.branch;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                GifListResponse gifListResponse = (GifListResponse) obj;
                Intrinsics.checkNotNullParameter(gifListResponse, "t");
                // Only getItems() reaches the callback; the rest of the response is dropped.
                function1.invoke(gifListResponse.getItems());
                return;
            default:
                // A result that is not a HashMap throws ClassCastException here.
                HashMap hashMap = (HashMap) obj;
                Intrinsics.checkNotNullParameter(hashMap, "t");
                function1.invoke(hashMap);
                return;
        }
    }
}
