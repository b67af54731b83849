/* Stand-in for the Giphy SDK's grid item (not served): its type, its data (a Media for a GIF) and the columns it spans. */
package com.giphy.sdk.ui.universallist;

public final class SmartItemData {
    public final SmartItemType type;
    public final Object data;
    public final int spanCount;

    public SmartItemData(SmartItemType type, Object data, int spanCount) {
        this.type = type;
        this.data = data;
        this.spanCount = spanCount;
    }
}
