// Stands for com.facebook.fresco.ui.common.ImagePerfState, with the load status last reported for it.
package perf;

import com.facebook.fresco.ui.common.ImagePerfState;

/**
 * Image performance state that also keeps the last load status reported for the image.
 */
public class PerfState extends ImagePerfState {
    public LoadStatus loadStatus;
}
