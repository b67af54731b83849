/*
 * Runs on the reporting thread and turns each Message posted by ImagePerfController back into a
 * call on its PerfNotifier. For what 1 it maps arg1 back to a LoadStatus, and for what 2 to a
 * ViewVisibility. In both cases obj must be the PerfState.
 */
package image.perf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import monitor.PerfNotifier;

import perf.LoadStatus;
import perf.PerfState;
import perf.ViewVisibility;

public final class ImageStatusHandler extends Handler {
    public final PerfNotifier listener;
    public final PerfNotifier fallbackListener;

    public ImageStatusHandler(Looper looper, PerfNotifier listener) {
        super(looper);
        this.listener = listener;
        this.fallbackListener = null;
    }

    @Override
    public final void handleMessage(Message msg) {
        // A null obj throws NullPointerException here, on the handler thread.
        Object payload = msg.obj;
        payload.getClass();

        PerfState perfState = (PerfState) payload;
        int what;
        // Values of what other than 1 and 2 match neither branch and are dropped without any call.
        if ((what = msg.what) == 1) {
            int statusValue = msg.arg1;
            LoadStatus status = null;
            // Linear search over all constants; an arg1 that no constant carries ends in an
            // IllegalArgumentException naming the value.
            for (LoadStatus entry : LoadStatus.VALUES) {
                if (entry.getValue() == statusValue) {
                    status = entry;
                    break;
                }
            }
            if (status == null) {
                throw new IllegalArgumentException("Invalid ImageLoadStatus value: " + msg.arg1);
            } else {
                listener.onLoadStatusUpdated(perfState, status);
                PerfNotifier fallback = this.fallbackListener;
                if (fallback != null) {
                    fallback.onLoadStatusUpdated(perfState, status);
                }
            }
        } else if (what == 2) {
            int stateValue = msg.arg1;
            ViewVisibility state = null;
            for (ViewVisibility entry : ViewVisibility.VALUES) {
                if (entry.getValue() == stateValue) {
                    state = entry;
                    break;
                }
            }
            if (state == null) {
                throw new IllegalArgumentException("Invalid VisibilityState value: " + msg.arg1);
            } else {
                // The decoded state is only checked for validity; the listener receives just the
                // PerfState.
                listener.onVisibilityUpdated(perfState);
                PerfNotifier fallback = this.fallbackListener;
                if (fallback != null) {
                    fallback.onVisibilityUpdated(perfState);
                }
            }
        }
    }
}
