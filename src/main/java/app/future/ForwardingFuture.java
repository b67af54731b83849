/*
 * A future whose value comes from a replaceable delegate obtained from a Supplier. getValue and
 * hasValue read through to the current delegate, and a ForwardingListener relays that delegate's
 * progress and values. Replacing the delegate or cancelling this future cancels the delegate being
 * dropped.
 */
package app.future;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.internal.Supplier;

public final class ForwardingFuture extends BaseFuture {
    public BaseFuture delegate;

    public static void cancelIfPresent(BaseFuture future) {
        if (future != null) {
            future.cancel();
        }
    }

    @Override // app.future.BaseFuture
    public final boolean cancel() {
        BaseFuture detached;
        synchronized (this) {
            // super.cancel returns false when already cancelled, so the delegate is cancelled at
            // most once through this path.
            if (!super.cancel()) {
                return false;
            }
            detached = this.delegate;
            this.delegate = null;
        }
        cancelIfPresent(detached);
        return true;
    }

    @Override // app.future.BaseFuture
    public final synchronized Object getValue() {
        BaseFuture current;
        current = this.delegate;
        return current != null ? current.getValue() : null;
    }

    @Override // app.future.BaseFuture
    public final synchronized boolean hasValue() {
        BaseFuture current;
        current = this.delegate;
        return current != null && current.hasValue();
    }

    public final void setDelegate(Supplier supplier) {
        BaseFuture delegate;
        BaseFuture replaced;
        // This early check avoids calling the supplier at all; the check under the lock covers a
        // cancel that lands while supplier.get() ran, and cancels the fresh delegate.
        if (isCancelled()) {
            return;
        }
        // A null supplier clears the delegate, leaving hasValue false and getValue null.
        if (supplier != null) {
            delegate = (BaseFuture) supplier.get();
        } else {
            delegate = null;
        }
        synchronized (this) {
            if (isCancelled()) {
                cancelIfPresent(delegate);
                return;
            }
            BaseFuture previous = this.delegate;
            this.delegate = delegate;
            replaced = previous;
        }
        if (delegate != null) {
            // CallerThreadExecutor runs callbacks on whichever thread the delegate notifies from;
            // the listener ignores events from delegates that were since replaced.
            delegate.addListener(new ForwardingListener(this), CallerThreadExecutor.getInstance());
        }
        // The old delegate is cancelled only after the swap, outside the lock.
        cancelIfPresent(replaced);
    }
}
