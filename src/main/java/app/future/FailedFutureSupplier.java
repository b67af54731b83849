package app.future;

import app.errors.ErrorHolder;
import com.facebook.common.internal.Supplier;

/**
 * Each get returns a new PlainFuture that has already failed with the same shared exception.
 * Listeners added later are called with onFailure straight away.
 */
public final class FailedFutureSupplier implements Supplier {
    public final Throwable failure;

    public FailedFutureSupplier() {
        NullPointerException nullPointerException = ErrorHolder.nullPointerException;
        this.failure = nullPointerException;
    }

    @Override // app.function.FutureHolder
    public final Object get() {
        BaseFuture plainFuture = new PlainFuture();
        Throwable th = this.failure;
        th.getClass();
        plainFuture.setException(th, null);
        return plainFuture;
    }
}
