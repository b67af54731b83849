package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the Giphy SDK's grid view: an empty frame (the app's own list shows the GIFs). */
public class GiphyGridView extends FrameLayout {
    public GiphyGridView(Context context) {
        super(context);
    }

    public GiphyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
