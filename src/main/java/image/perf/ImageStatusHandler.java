package image.perf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.facebook.fresco.ui.common.ImagePerfNotifier;

import com.facebook.fresco.ui.common.ImageLoadStatus;
import com.facebook.fresco.ui.common.ImagePerfState;
import com.facebook.fresco.ui.common.VisibilityState;

/**
 * Turns messages posted by ImagePerfController back into listener calls on this handler's looper.
 * what 1 carries a load status and what 2 a visibility state, in arg1 as the enum value. obj holds
 * the PerfState. Other what values are ignored.
 */
public final class ImageStatusHandler extends Handler {
    public final ImagePerfNotifier listener;
    public final ImagePerfNotifier fallbackListener;

    public ImageStatusHandler(Looper looper, ImagePerfNotifier listener) {
        super(looper);
        this.listener = listener;
        this.fallbackListener = null;
    }

    @Override
    public final void handleMessage(Message msg) {
        Object payload = msg.obj;
        // Throws NullPointerException for a message without a PerfState, before the cast.
        payload.getClass();

        ImagePerfState perfState = (ImagePerfState) payload;
        int what;
        if ((what = msg.what) == 1) {
            ImageLoadStatus.Companion statusCompanion = ImageLoadStatus.Companion;
            int statusValue = msg.arg1;
            statusCompanion.getClass();
            ImageLoadStatus status = null;
            // Maps arg1 back to the enum by value; an unknown value throws instead of passing null
            // on.
            for (ImageLoadStatus entry : ImageLoadStatus.values()) {
                if (entry.getValue() == statusValue) {
                    status = entry;
                    break;
                }
            }
            if (status == null) {
                throw new IllegalArgumentException("Invalid ImageLoadStatus value: " + msg.arg1);
            } else {
                listener.notifyStatusUpdated(perfState, status);
                ImagePerfNotifier fallback = this.fallbackListener;
                if (fallback != null) {
                    fallback.notifyStatusUpdated((ImagePerfState) payload, status);
                }
            }
        } else if (what == 2) {
            VisibilityState.Companion visibilityStateCompanion = VisibilityState.Companion;
            int intValue = msg.arg1;
            visibilityStateCompanion.getClass();
            VisibilityState state = null;
            for (VisibilityState entry : VisibilityState.values()) {
                if (entry.getValue() == intValue) {
                    state = entry;
                    break;
                }
            }
            if (state == null) {
                throw new IllegalArgumentException("Invalid VisibilityState value: " + msg.arg1);
            } else {
                // An unknown value throws above; listeners receive the ImagePerfState and the state.
                listener.notifyListenersOfVisibilityStateUpdate((ImagePerfState) payload, state);
                ImagePerfNotifier fallback = this.fallbackListener;
                if (fallback != null) {
                    fallback.notifyListenersOfVisibilityStateUpdate((ImagePerfState) payload, state);
                }
            }
        }
    }
}
