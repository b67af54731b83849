/* Stand-in for a tooltip library's position (not served): where the bubble goes relative to its anchor. */
package app.tooltip;

public enum TooltipPosition {
    ABOVE, BELOW, AUTO
}
