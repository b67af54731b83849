// Stands for com.facebook.fresco.ui.common.ImagePerfNotifier, told of an image's load status and visibility.
package monitor;

import perf.LoadStatus;
import perf.PerfState;

/**
 * Receives an image's load status changes and visibility changes, each with its performance state.
 */
public interface PerfNotifier {
    void onLoadStatusUpdated(PerfState state, LoadStatus status);

    void onVisibilityUpdated(PerfState state);
}
