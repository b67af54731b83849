/*
 * A thread-safe future that holds a value or a failure, a progress fraction, and listeners paired
 * with executors. Producers call setResult, setException and setProgress. Each takes the object's
 * lock, checks that the future is neither cancelled nor finished, and updates state. Outside the
 * lock it then hands callbacks to each listener's executor. Replaced or rejected values go through
 * discardValue, which subclasses may override to release them. After cancel, no result, failure or
 * progress is accepted.
 */
package app.future;

import android.util.Pair;


import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public abstract class BaseFuture {
    /**
     * Stays null unless a setException call is accepted.
     */
    public Throwable failure;
    public Map metadata;
    /**
     * While running, this never decreases: setProgress rejects lower values, and a final setResult
     * sets it to 1.
     */
    public float progress;
    public FutureState state;
    public Object value;
    /**
     * Holds Pair(listener, executor) entries; the concurrent queue lets notifyListeners iterate
     * without the lock while addListener appends.
     */
    public final ConcurrentLinkedQueue listeners = new ConcurrentLinkedQueue();
    public boolean cancelled = false;

    public BaseFuture() {
        this.value = null;
        this.failure = null;
        this.progress = 0.0f;
        this.state = FutureState.IN_PROGRESS;
    }

    /**
     * Returns false if already cancelled. The held value is detached under the lock and discarded
     * outside it.
     */
    public boolean cancel() {
        Object value;
        synchronized (this) {
            if (this.cancelled) {
                return false;
            }
            this.cancelled = true;
            value = this.value;
            this.value = null;
        }
        if (value != null) {
            discardValue(value);
        }
        // Only a still-running future notifies here, with cancelling true, so DispatchTask calls
        // neither onDone nor onFailure; a finished future's listeners are just cleared.
        if (!isDone()) {
            notifyListeners();
        }
        synchronized (this) {
            this.listeners.clear();
        }
        return true;
    }

    public void discardValue(Object value) {
    }

    public final synchronized Throwable getFailure() {
        return this.failure;
    }

    public final synchronized float getProgress() {
        return this.progress;
    }

    public synchronized Object getValue() {
        return this.value;
    }

    public final synchronized boolean isFailure() {
        return this.state == FutureState.FAILURE;
    }

    public synchronized boolean hasValue() {
        return this.value != null;
    }

    public final synchronized boolean isCancelled() {
        return this.cancelled;
    }

    /**
     * True when cancelled while the state is still IN_PROGRESS.
     */
    public final synchronized boolean isCancelling() {
        return isCancelled() && !isDone();
    }

    public final synchronized boolean isDone() {
        return this.state != FutureState.IN_PROGRESS;
    }

    /**
     * Both flags are read once before the loop, so every listener gets the same snapshot even if
     * the state changes meanwhile.
     */
    public final void notifyListeners() {
        boolean failed = isFailure();
        boolean cancelling = isCancelling();
        for (Pair pair : (ConcurrentLinkedQueue<Pair>) this.listeners) {
            ((Executor) pair.second).execute(new DispatchTask(this, failed, (Listener) pair.first, cancelling));
        }
    }

    public final boolean setException(Throwable failure, Map metadata) {
        boolean accepted;
        synchronized (this) {
            if (!this.cancelled && this.state == FutureState.IN_PROGRESS) {
                this.state = FutureState.FAILURE;
                this.failure = failure;
                this.metadata = metadata;
                accepted = true;
            } else {
                accepted = false;
            }
        }
        if (accepted) {
            notifyListeners();
        }
        return accepted;
    }

    public final boolean setProgress(float progress) {
        boolean accepted;
        synchronized (this) {
            boolean cancelled = this.cancelled;
            accepted = false;
            // Equal values pass: progress at 0.5 accepts 0.5 again but rejects 0.4.
            if (!cancelled && this.state == FutureState.IN_PROGRESS && !(progress < this.progress)) {
                this.progress = progress;
                accepted = true;
            }
        }
        if (accepted) {
            for (Pair pair : (ConcurrentLinkedQueue<Pair>) this.listeners) {
                ((Executor) pair.second).execute(() -> ((Listener) pair.first).onProgress(this));
            }
        }
        return accepted;
    }

    /**
     * A non-final result keeps the future running so later results can replace it; isFinal moves
     * it to SUCCESS with progress 1.
     */
    public final boolean setResult(Object value, boolean isFinal, Map metadata) {
        this.metadata = metadata;
        boolean accepted;
        // the replaced value, or the rejected one when the future is no longer running
        Object toDiscard = null;
        try {
            synchronized (this) {
                if (!this.cancelled && this.state == FutureState.IN_PROGRESS) {
                    if (isFinal) {
                        this.state = FutureState.SUCCESS;
                        this.progress = 1.0f;
                    }
                    Object previous = this.value;
                    // Setting the same instance again keeps it and discards nothing.
                    if (previous != value) {
                        this.value = value;
                        toDiscard = previous;
                    }
                    accepted = true;
                } else {
                    // A result arriving after cancel or completion is discarded, since the future
                    // will not hold it.
                    toDiscard = value;
                    accepted = false;
                }
            }
        } finally {
            // Discarding happens outside the lock, after the state change is settled.
            if (toDiscard != null) {
                discardValue(toDiscard);
            }
        }
        if (accepted) {
            notifyListeners();
        }
        return accepted;
    }

    /**
     * A cancelled future ignores the listener, and only a running future queues it for later
     * events. A listener added once a value exists or the future is done is also called once right
     * away on its executor.
     */
    public final void addListener(Listener listener, Executor executor) {
        boolean callNow;
        // Throws NullPointerException for a null executor before any state is touched.
        executor.getClass();
        synchronized (this) {
            if (this.cancelled) {
                return;
            }
            if (this.state == FutureState.IN_PROGRESS) {
                this.listeners.add(Pair.create(listener, executor));
            }
            // For example, a future already in SUCCESS does not queue the listener, but callNow is
            // true, so the listener gets onDone once.
            callNow = hasValue() || isDone() || isCancelling();
        }
        if (callNow) {
            boolean failed = isFailure();
            boolean cancelling = isCancelling();
            executor.execute(new DispatchTask(this, failed, listener, cancelling));
        }
    }
}
