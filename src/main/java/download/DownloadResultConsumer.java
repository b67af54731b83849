/*
 * Rx consumer at the end of the theme download chain, used as a pair. Kind 0 forwards the stored
 * theme. Kind 1 logs the Throwable and passes null, so the callback must read null as failure.
 */
package download;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

/** End of the theme download chain: kind 0 passes the stored theme on, kind 1 (the error) passes null. */
public final class DownloadResultConsumer implements Consumer<Object> {
    public final Function1 callback;
    public final int kind;

    public DownloadResultConsumer(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            callback.invoke(value);
        } else {
            ((Throwable) value).printStackTrace();
            callback.invoke(null);
        }
    }
}
