/*
 * Shifts a tooltip's arrow sideways so that its centre lands on a given window x position. It runs
 * as a Runnable after layout, when the arrow's width and the bubble's position are known.
 */
package app.dispatch;

import android.view.View;

import app.tooltip.Tooltip;

/** Moves a tooltip's arrow so its centre sits at anchorX, once the arrow has been laid out. */
public final class ArrowAligner implements Runnable {
    private final Tooltip tooltip;
    private final View arrow;
    private final int anchorX;

    public ArrowAligner(Tooltip tooltip, View arrow, int anchorX) {
        this.tooltip = tooltip;
        this.arrow = arrow;
        this.anchorX = anchorX;
    }

    @Override
    public void run() {
        int[] location = new int[2];
        // Fills location with the bubble's left and top edges in window coordinates; only the left
        // edge is used.
        tooltip.bubble.getLocationInWindow(location);
        // For example, anchorX 300, a bubble at x 100 and an arrow 40 wide give 300 - 100 - 20 =
        // 180. Translation counts from the arrow's laid-out position, so this centres it on
        // anchorX when that position is the bubble's left edge.
        arrow.setTranslationX(anchorX - location[0] - arrow.getWidth() / 2f);
    }
}
