/*
 * A future that follows a sequence of source futures: current is the source being waited on, next
 * the latest one that delivered a value. Subclasses report which source is in effect and whether a
 * usable result is ready.
 */
package app.future;

public abstract class ChainedFuture extends BaseFuture {
    public BaseFuture current;
    public BaseFuture next;

    /**
     * A source is handled only while it is still current on an uncancelled chain; the chain fails
     * with the source's failure unless isDelegateReady.
     */
    public static void propagate(ChainedFuture chain, BaseFuture source) {
        synchronized (chain) {
            if (chain.isCancelled() || source != chain.current) {
                return;
            }
            chain.current = null;
        }
        if (source != chain.getCurrent() && source != null) {
            source.cancel();
        }
        if (!chain.isDelegateReady()) {
            chain.setException(source.getFailure(), source.metadata);
        }
    }

    public abstract BaseFuture getCurrent();

    public abstract boolean isDelegateReady();
}
