package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.giphy.sdk.tracking.GifTrackingManager;

import com.giphy.sdk.ui.universallist.SmartItemData;

/**
 * Stand-in for the Giphy SDK's grid view (not served): an empty frame (the app's own list shows the
 * GIFs). Its content only tracks (nowhere); choosing an item (onItemClicked, onItemSelected) reaches
 * no listener.
 */
public class GiphyGridView extends FrameLayout {
    public final Content content = new Content();

    public GiphyGridView(Context context) {
        super(context);
    }

    public GiphyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** An item was chosen: no listener in this build. */
    public static void onItemClicked(SmartItemData item) {
    }

    /** An item was chosen at a position: no listener in this build. */
    public void onItemSelected(SmartItemData item, int position) {
    }

    /** The grid's content, which holds the GIF tracking. */
    public static final class Content {
        private final GifTrackingManager trackingManager = new GifTrackingManager();

        public GifTrackingManager getGifTrackingManager$giphy_ui_2_3_14_release() {
            return trackingManager;
        }
    }
}
