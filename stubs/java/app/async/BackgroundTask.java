/* Stand-in for a library's background task (not served): the callable to run and the executor its outcome is handed to. */
package app.async;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class BackgroundTask<T> {
    public final Callable<T> callable;
    public final Executor callbackExecutor;

    public BackgroundTask(Callable<T> callable, Executor callbackExecutor) {
        this.callable = callable;
        this.callbackExecutor = callbackExecutor;
    }
}
