package image.perf;

import com.facebook.fresco.ui.common.ControllerListener2.Extras;

import com.facebook.common.internal.Supplier;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.facebook.fresco.ui.common.ImageLoadStatus;

import java.io.Closeable;

import com.facebook.fresco.ui.common.ImagePerfNotifier;

import com.facebook.fresco.ui.common.BaseControllerListener2;
import com.facebook.fresco.ui.common.ImagePerfState;
import com.facebook.fresco.ui.common.VisibilityState;

import com.facebook.common.time.MonotonicClock;

/**
 * Reports image load status and visibility to delegate. It goes through one handler thread held in
 * a static field shared by all instances, or is called directly when reporting is disabled.
 */
public final class ImagePerfController extends BaseControllerListener2 implements Closeable {
    public static ImageStatusHandler handler;

    public final MonotonicClock clock;

    public final Supplier enabledSupplier;

    public final ImagePerfNotifier delegate;

    public final void notifyLoadStatus(final ImagePerfState requestContext, ImageLoadStatus status) {
        // Stored before either dispatch path, so readers of requestContext see the new status.
        requestContext.setImageLoadStatus(status);
        if (!this.ensureHandlerThread()) {
            // Disabled path: the delegate runs synchronously on the caller's thread.
            this.delegate.notifyStatusUpdated(requestContext, status);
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

    public final void notifyVisibilityState(final ImagePerfState requestContext, final VisibilityState visibilityState) {
        if (!this.ensureHandlerThread()) {
            this.delegate.notifyListenersOfVisibilityStateUpdate(requestContext, visibilityState);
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
             synchronized (this) {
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
    public final void onSubmit(String id, Object callerContext, Extras listener) {
        this.clock.now();
        throw null;
    }

    @Override
    public final void onFinalImageSet(String id, Object imageInfo, Extras listener) {
        this.clock.now();
        throw null;
    }

    @Override
    public final void onFailure(String id, Throwable throwable, Extras listener) {
        this.clock.now();
        throw null;
    }

    @Override
    public final void onIntermediateImageSet(String id, Object imageInfo) {
        this.clock.now();
        throw null;
    }

    @Override
    public final void onRelease(String id, Extras listener) {
        this.clock.now();
        throw null;
    }

    @Override
    public final void close() {
        throw null;
    }

    public ImagePerfController(MonotonicClock clock, ImagePerfState state, ImagePerfNotifier listener, Supplier suppImagePerfEnabledFuture) {
        this.clock = clock;
        this.delegate = listener;
        this.enabledSupplier = suppImagePerfEnabledFuture;
    }
}
