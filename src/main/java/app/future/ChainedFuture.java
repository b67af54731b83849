package app.future;

public abstract class ChainedFuture extends BaseFuture {
    public BaseFuture current;
    public BaseFuture next;

    /**
     * Acts only on a failure from the chain's current source, and only while the chain is not
     * cancelled. current is cleared under the lock.
     */
    public static void propagate(ChainedFuture chainedFuture, BaseFuture baseFuture) {
        synchronized (chainedFuture) {
            if (chainedFuture.isCancelled() || baseFuture != chainedFuture.current) {
                return;
            }
            chainedFuture.current = null;
        }
        if (baseFuture != chainedFuture.getCurrent() && baseFuture != null) {
            baseFuture.cancel();
        }
        // The failure is copied to the chain only when isDelegateReady is false.
        if (!chainedFuture.isDelegateReady()) {
            chainedFuture.setException(baseFuture.getFailure(), baseFuture.metadata);
        }
    }

    public abstract BaseFuture getCurrent();

    public abstract boolean isDelegateReady();
}
