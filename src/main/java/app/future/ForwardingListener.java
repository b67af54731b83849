/*
 * Relays a source future's events to a target future, with kind choosing the target type. Kind 0
 * feeds a ChainedFuture; any other kind, including the 1 set by the one-argument constructor,
 * feeds a ForwardingFuture. For a ForwardingFuture, only events from its current delegate count,
 * and a null value is set because the target reads values through the delegate. For a
 * ChainedFuture, progress takes the larger of the two values, values are tracked in next, and
 * failures go to propagate.
 */
package app.future;

public final class ForwardingListener implements Listener {
    public int kind;
    public final BaseFuture target;

    public ForwardingListener(int kind, BaseFuture target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // app.future.Listener
    public final void onProgress(BaseFuture source) {
        int kind = this.kind;
        BaseFuture target = this.target;
        switch (kind) {
            case 0:
                ((ChainedFuture) target).setProgress(Math.max(((ChainedFuture) target).getProgress(), source.getProgress()));
                break;
            default:
                ForwardingFuture forwardingFuture = (ForwardingFuture) target;
                if (source == forwardingFuture.delegate) {
                    // A lower value from the delegate is rejected by setProgress, so forwarded
                    // progress never goes backwards.
                    forwardingFuture.setProgress(source.getProgress());
                }
                break;
        }
    }

    @Override // app.future.Listener
    public final void onFailure(BaseFuture source) {
        int kind = this.kind;
        BaseFuture target = this.target;
        switch (kind) {
            case 0:
                ChainedFuture.propagate((ChainedFuture) target, source);
                break;
            default:
                ((ForwardingFuture) target).getClass();
                break;
        }
    }

    @Override // app.future.Listener
    public final void onDone(BaseFuture source) {
        switch (this.kind) {
            case 0:
                if (source.hasValue()) {
                    ChainedFuture chainedFuture = (ChainedFuture) this.target;
                    chainedFuture.getClass();
                    boolean isDone = source.isDone();
                    BaseFuture replaced = null;
                    // a finished result replaces an earlier one, an unfinished one only fills an empty slot
                    synchronized (chainedFuture) {
                        if (source == chainedFuture.current) {
                            BaseFuture previousNext = chainedFuture.next;
                            // For example, if next holds an unfinished A, a later unfinished B
                            // from current is not stored; a finished B replaces A, and A is
                            // cancelled.
                            if (source != previousNext && (previousNext == null || isDone)) {
                                chainedFuture.next = source;
                                replaced = previousNext;
                            }
                        }
                    }
                    if (replaced != null) {
                        replaced.cancel();
                    }
                    if (source == chainedFuture.getCurrent()) {
                        chainedFuture.setResult(null, source.isDone(), source.metadata);
                    }
                } else if (source.isDone()) {
                    ChainedFuture.propagate((ChainedFuture) this.target, source);
                }
                break;
            default:
                boolean hasValue = source.hasValue();
                BaseFuture target = this.target;
                if (hasValue) {
                    ForwardingFuture forwardingFuture = (ForwardingFuture) target;
                    if (source == forwardingFuture.delegate) {
                        // Always non-final, so through this path the forwarding future gets a new
                        // notification but stays IN_PROGRESS.
                        forwardingFuture.setResult(null, false, source.metadata);
                    }
                } else if (source.isDone()) {
                    ((ForwardingFuture) target).getClass();
                }
                break;
        }
    }

    public ForwardingListener(ForwardingFuture forwardingFuture) {
        this(1, forwardingFuture);
    }
}
