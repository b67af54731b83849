/*
 * Lets a ViewPager's paging by drag be switched off, either by the layout attribute at index 0 or
 * at run time through setSwipeEnabled. When swiping is off, both touch handlers return false
 * without calling the pager, so children keep their touches and pages do not move.
 */
package com.cyriren.iother;

import widgets.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SwipeViewPager extends ViewPager {
    public boolean swipeEnabled;

    public SwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.swipeEnabled = true;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, StyleableAttrs.SWIPEVIEWPAGER);
        try {
            // A missing attribute keeps swiping on.
            this.swipeEnabled = obtainStyledAttributes.getBoolean(0, true);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycled in finally so the array is returned even if reading throws.
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(
            MotionEvent event) {
        return this.swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(
            MotionEvent event) {
        return this.swipeEnabled && super.onTouchEvent(event);
    }

    public final void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }
}
