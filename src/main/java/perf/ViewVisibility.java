// Stands for com.facebook.fresco.ui.common.VisibilityState; each entry carries the real state and its int value.
package perf;

import com.facebook.fresco.ui.common.VisibilityState;

/**
 * Visibility states of an image view, each wrapping the library's VisibilityState.
 */
public enum ViewVisibility {
    UNKNOWN(VisibilityState.UNKNOWN),
    VISIBLE(VisibilityState.VISIBLE),
    INVISIBLE(VisibilityState.INVISIBLE);

    public static final ViewVisibility[] VALUES = values();

    public final VisibilityState state;

    ViewVisibility(VisibilityState state) {
        this.state = state;
    }

    /**
     * Returns the wrapped state's int value, not the ordinal.
     */
    public int getValue() {
        return this.state.getValue();
    }
}
