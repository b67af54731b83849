/*
 * Each get() returns a new future already failed with the shared exception from ErrorHolder and no
 * metadata. Because it is done, listeners added later are not queued but get onFailure once, right
 * away.
 */
package app.future;

import app.errors.ErrorHolder;
import com.facebook.common.internal.Supplier;

public final class FailedFutureSupplier implements Supplier {
    public final Throwable failure;

    public FailedFutureSupplier() {
        this.failure = ErrorHolder.nullPointerException;
    }

    @Override // com.facebook.common.internal.Supplier
    public final Object get() {
        BaseFuture plainFuture = new PlainFuture();
        Throwable failure = this.failure;
        failure.getClass();
        plainFuture.setException(failure, null);
        return plainFuture;
    }
}
