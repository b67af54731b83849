/*
 * Forwards image load-status and visibility changes to a PerfNotifier. Each notify method asks
 * ensureHandlerThread whether reporting is enabled; if not, the delegate is called at once on the
 * caller's thread. If it is, the change is packed into a Message and posted to a handler shared by
 * every instance, and ImageStatusHandler decodes it on its own thread. In that Message, what is 1
 * for load status and 2 for visibility, arg1 holds the enum's value and obj the PerfState. The
 * handler is created once and keeps the delegate of the instance that created it.
 */
package image.perf;

import com.facebook.fresco.ui.common.ControllerListener2;

import com.facebook.common.internal.Supplier;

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

import com.facebook.common.time.MonotonicClock;

public final class ImagePerfController extends BaseRequestListener implements Closeable {
    /**
     * Static and created lazily, so every controller in the process posts to the same thread.
     */
    public static ImageStatusHandler handler;

    public final MonotonicClock clock;

    /**
     * Must yield a Boolean, and a null result fails when unboxed; it is read on every notify call,
     * so switching it on later starts the thread then.
     */
    public final Supplier enabledSupplier;

    public final PerfNotifier delegate;

    public final void notifyLoadStatus(final PerfState requestContext, LoadStatus status) {
        // Stored on the context before dispatch on both paths, so the field is already set when
        // the delegate runs.
        requestContext.loadStatus = status;
        if (!this.ensureHandlerThread()) {
            this.delegate.onLoadStatusUpdated(requestContext, status);
        } else {
            Handler current = handler;
            current.getClass();
            Message msg = current.obtainMessage();
            msg.what = 1;
            // Only the enum's int value is sent; ImageStatusHandler maps it back and throws if no
            // constant matches.
            msg.arg1 = status.getValue();
            msg.obj = requestContext;
            handler.sendMessage(msg);
        }
    }

    public final void notifyVisibilityState(final PerfState requestContext, final ViewVisibility visibilityState) {
        if (!this.ensureHandlerThread()) {
            // Only the context is passed; the visibility value itself reaches the delegate on
            // neither path.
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
        // The class lock with a second null check lets only one thread start the HandlerThread
        // even if several see null at once.
        if ((enabled = ((Boolean) this.enabledSupplier.get()).booleanValue()) &&
                handler == null) {
             synchronized (ImagePerfController.class) {
                 if (handler == null) {
                     HandlerThread thread;
                     (thread = new HandlerThread("ImagePerfControllerListener2Thread")).start();
                     // getLooper waits until the new thread has prepared its looper, so the
                     // handler is never built without one.
                     Looper looper = thread.getLooper();
                     looper.getClass();
                     handler = new ImageStatusHandler(looper, this.delegate);
                 }
             }
        }

        // Returns the supplier's value, not whether the handler was just created, so callers take
        // the handler path whenever reporting is enabled.
        return enabled;
    }

    @Override
    public final void onRequestStart(final RewardLoadCallback request, final String callerContextObj) {
        this.clock.now();
        throw null;
    }

    @Override
    public final void onRequestSuccess(String id, RewardLoadCallback request, ControllerListener2.Extras extras) {
        this.clock.now();
        throw null;
    }

    @Override
    public final void onRequestFailure(String id, Throwable throwable, ControllerListener2.Extras extras) {
        this.clock.now();
        throw null;
    }

    @Override
    public final void onIntermediateResult(String id, Object imageInfo, ControllerListener2.Extras extras) {
        this.clock.now();
        throw null;
    }

    @Override
    public final void onRequestCancellation(String id, ControllerListener2.Extras extras) {
        this.clock.now();
        throw null;
    }

    @Override
    public final void close() {
        throw null;
    }

    public ImagePerfController(MonotonicClock clock, PerfState state, PerfNotifier listener, Supplier suppImagePerfEnabledFuture) {
        this.clock = clock;
        this.delegate = listener;
        this.enabledSupplier = suppImagePerfEnabledFuture;
    }
}
