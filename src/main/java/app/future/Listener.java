/*
 * Callbacks a BaseFuture runs on the executor registered with each listener.
 */
package app.future;

public interface Listener {
    void onDone(BaseFuture baseFuture);

    void onFailure(BaseFuture baseFuture);

    void onProgress(BaseFuture baseFuture);
}
