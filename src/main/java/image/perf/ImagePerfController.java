package image.perf;

import request.ListenerExtras;

import common.FutureHolder;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import reward.RewardLoadCallback;

import java.io.Closeable;

import monitor.PerfNotifier;

import perf.BaseRequestListener;
import perf.LoadStatus;
import perf.PerfState;
import perf.ViewVisibility;

import timing.TimeSource;

/**
 * Reports image load status and visibility to delegate. It goes through one handler thread held in
 * a static field shared by all instances, or is called directly when reporting is disabled.
 */
public final class ImagePerfController extends BaseRequestListener implements Closeable {
    public static ImageStatusHandler handler;

    public final TimeSource clock;

    public final FutureHolder enabledSupplier;

    public final PerfNotifier delegate;

    public final void notifyLoadStatus(final PerfState requestContext, LoadStatus status) {
        // Stored before either dispatch path, so readers of requestContext see the new status.
        requestContext.loadStatus = status;
        if (!this.ensureHandlerThread()) {
            // Disabled path: the delegate runs synchronously on the caller's thread.
            this.delegate.onLoadStatusUpdated(requestContext, status);
        } else {
            Handler current = handler;
            current.getClass();
            Message msg = current.obtainMessage();
            msg.what = 1;
            // Packed as its int value; ImageStatusHandler converts it back and throws for unknown
            // values.
            msg.arg1 = status.getValue();
            msg.obj = requestContext;
            // Asynchronous: the delegate is called later on the handler thread, not before this
            // returns.
            handler.sendMessage(msg);
        }
    }

    public final void notifyVisibilityState(final PerfState requestContext, final ViewVisibility visibilityState) {
        if (!this.ensureHandlerThread()) {
            this.delegate.onVisibilityUpdated(requestContext);
        } else {

            Handler current = handler;
            current.getClass();
            Message msg = current.obtainMessage();
            msg.what = 2;
            msg.arg1 = visibilityState.getValue();
            msg.obj = requestContext;
            handler.sendMessage(msg);
        }

    }

    // Starts the shared handler thread the first time reporting is enabled.
    public final boolean ensureHandlerThread() {
        boolean enabled;
        // Unboxing throws NullPointerException if the supplier yields null.
        if ((enabled = ((Boolean) this.enabledSupplier.get()).booleanValue()) &&
                handler == null) {
             synchronized (ImagePerfController.class) {
                 // Rechecked under the lock so a caller that waited does not start a second
                 // thread.
                 if (handler == null) {
                     HandlerThread thread;
                     (thread = new HandlerThread("ImagePerfControllerListener2Thread")).start();
                     // getLooper blocks until the started thread has prepared its looper.
                     Looper looper = thread.getLooper();
                     looper.getClass();
                     handler = new ImageStatusHandler(looper, this.delegate);
                 }
             }
        }

        return enabled;
    }

    @Override
    public final void onRequestStart(final RewardLoadCallback request, final String callerContextObj) {
        this.clock.now();
        throw null;
    }

    @Override
    public final void onRequestSuccess(String id, RewardLoadCallback request, ListenerExtras listener) {
        this.clock.now();
        throw null;
    }

    @Override
    public final void onRequestFailure(String id, Throwable throwable, ListenerExtras listener) {
        this.clock.now();
        throw null;
    }

    @Override
    public final void onIntermediateResult(String id, Object imageInfo, ListenerExtras listener) {
        this.clock.now();
        throw null;
    }

    @Override
    public final void onRequestCancellation(String id, ListenerExtras listener) {
        this.clock.now();
        throw null;
    }

    @Override
    public final void close() {
        throw null;
    }

    public ImagePerfController(TimeSource clock, PerfState state, PerfNotifier listener, FutureHolder suppImagePerfEnabledFuture) {
        this.clock = clock;
        this.delegate = listener;
        this.enabledSupplier = suppImagePerfEnabledFuture;
    }
}
