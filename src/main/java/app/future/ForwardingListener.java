package app.future;

/**
 * Relays events from a source future to a target: kind 0 targets a ChainedFuture, any other kind a
 * ForwardingFuture.
 */
public final class ForwardingListener implements Listener {
    public int kind;
    public final BaseFuture target;

    public ForwardingListener(int i, BaseFuture baseFuture) {
        this.kind = i;
        this.target = baseFuture;
    }

    @Override // app.future.Listener
    public final void onProgress(BaseFuture baseFuture) {
        int iKind = this.kind;
        BaseFuture baseFuture2 = this.target;
        switch (iKind) {
            case 0:
                ((ChainedFuture) baseFuture2).setProgress(Math.max(((ChainedFuture) baseFuture2).getProgress(), baseFuture.getProgress()));
                break;
            default:
                ForwardingFuture forwardingFuture = (ForwardingFuture) baseFuture2;
                // Progress from a delegate that has since been replaced is ignored.
                if (baseFuture == forwardingFuture.delegate) {
                    forwardingFuture.setProgress(baseFuture.getProgress());
                }
                break;
        }
    }

    @Override // app.future.Listener
    public final void onFailure(BaseFuture baseFuture) {
        int iKind = this.kind;
        BaseFuture baseFuture2 = this.target;
        switch (iKind) {
            case 0:
                ChainedFuture.propagate((ChainedFuture) baseFuture2, baseFuture);
                break;
            default:
                ((ForwardingFuture) baseFuture2).getClass();
                break;
        }
    }

    @Override // app.future.Listener
    public final void onDone(BaseFuture baseFuture) {
        switch (this.kind) {
            case 0:
                if (baseFuture.hasValue()) {
                    ChainedFuture chainedFuture = (ChainedFuture) this.target;
                    chainedFuture.getClass();
                    boolean zIsDone = baseFuture.isDone();
                    BaseFuture replaced = null;
                    // a finished result replaces an earlier one, an unfinished one only fills an empty slot
                    synchronized (chainedFuture) {
                        if (baseFuture == chainedFuture.current) {
                            BaseFuture baseFuture2 = chainedFuture.next;
                            if (baseFuture != baseFuture2 && (baseFuture2 == null || zIsDone)) {
                                chainedFuture.next = baseFuture;
                                replaced = baseFuture2;
                            }
                        }
                    }
                    if (replaced != null) {
                        replaced.cancel();
                    }
                    if (baseFuture == chainedFuture.getCurrent()) {
                        // The chain completes only when the source is final. Its own value is set
                        // to null, and only the metadata is carried over.
                        chainedFuture.setResult(null, baseFuture.isDone(), baseFuture.metadata);
                    }
                } else if (baseFuture.isDone()) {
                    ChainedFuture.propagate((ChainedFuture) this.target, baseFuture);
                }
                break;
            default:
                boolean zHasValue = baseFuture.hasValue();
                BaseFuture baseFuture3 = this.target;
                if (zHasValue) {
                    ForwardingFuture forwardingFuture = (ForwardingFuture) baseFuture3;
                    // Results from a replaced delegate are ignored. The forwarding future stays
                    // running, and its value is read through the delegate.
                    if (baseFuture == forwardingFuture.delegate) {
                        forwardingFuture.setResult(null, false, baseFuture.metadata);
                    }
                } else if (baseFuture.isDone()) {
                    ((ForwardingFuture) baseFuture3).getClass();
                }
                break;
        }
    }

    public ForwardingListener(ForwardingFuture forwardingFuture) {
        this(1, forwardingFuture);
    }
}
