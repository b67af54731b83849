/*
 * At the start of a touch gesture, claims it from its ancestors when there is anything to scroll,
 * then lets NestedScrollView handle it as usual.
 */
package com.ixlefen.colorkeyboard.neonled.views.nested;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView for panels inside the keyboard: while the user scrolls it, the parents (the
 * keyboard's own pagers) do not take the touch away.
 */
public class CustomNestedScrollView extends NestedScrollView {

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Parsed as down && (can scroll down | can scroll up). Content that fits, with no room
        // either way, leaves the parents free to intercept. The request lasts for this gesture
        // only, because the framework clears it on the next down.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && canScrollVertically(1) | canScrollVertically(-1)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
