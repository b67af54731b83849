/* Stand-in for a library's result callback (not served): a result, or the error that took its place. */
package app.callbacks;

public interface ResultCallback<T> {
    void onResult(T result, Throwable error);
}
