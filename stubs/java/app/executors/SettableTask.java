/* Stand-in for a library's settable future (not served): completes once, with a value or an exception. */
package app.executors;

import java.util.concurrent.CompletableFuture;

public class SettableTask extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
