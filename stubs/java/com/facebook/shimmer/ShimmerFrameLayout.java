/*
 * Stand-in for Facebook's Shimmer (com.facebook.shimmer:shimmer, not served): a plain FrameLayout
 * that holds its children and draws no shimmer.
 */
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
