package app.content.cache;

import app.response.GifListResponse;

import java.util.HashMap;

/** Observer that passes the result straight to the callback, or null on error. */
public final class CallbackObserver implements R9.s_2 {
    public final int branch;
    public final wa.l_2 callback;
    public final S9.b_2 disposable;

    public CallbackObserver(S9.b_2 compositeDisposable, wa.l_2 function1, int i) {
        this.branch = i;
        this.disposable = compositeDisposable;
        this.callback = function1;
    }

    @Override
    public final void onError(Throwable e) {
        // Both branches give null on error, so the callback must handle a null argument.
        switch (this.branch) {
            case 0:
                s7.c_2.u(e, "e");
                this.callback.invoke(null);
                return;
            default:
                s7.c_2.u(e, "e");
                this.callback.invoke(null);
                return;
        }
    }

    @Override
    public final void onSubscribe(S9.c_2 d) {
        switch (this.branch) {
            case 0:
                s7.c_2.u(d, "d");
                this.disposable.a(d);
                return;
            default:
                s7.c_2.u(d, "d");
                this.disposable.a(d);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.branch;
        wa.l_2 function1 = this.callback;
        // Branch 0 unwraps a GifListResponse to its items, and other branches pass the HashMap
        // unchanged. Nothing is cached here.
        switch (i) {
            case 0:
                GifListResponse gifListResponse = (GifListResponse) obj;
                s7.c_2.u(gifListResponse, "t");
                function1.invoke(gifListResponse.getItems());
                return;
            default:
                HashMap hashMap = (HashMap) obj;
                s7.c_2.u(hashMap, "t");
                function1.invoke(hashMap);
                return;
        }
    }
}
