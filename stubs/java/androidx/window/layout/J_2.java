/* Stand-in for Jetpack WindowManager's WindowLayoutInfo (not served): the display features of a window. */
package androidx.window.layout;

import java.util.Collections;
import java.util.List;

public final class J_2 {
    public final List<Object> displayFeatures;

    public J_2(List<Object> displayFeatures) {
        this.displayFeatures = displayFeatures == null ? Collections.emptyList() : displayFeatures;
    }
}
