/*
 * Holds the intro screen's root view and its child views as plain fields, each set once by the
 * constructor.
 */
package com.ixlefen.colorkeyboard.neonled.ui.flash;

import android.view.View;

/**
 * View binding of the intro screen (activity_start_page): the root and the views found in it, in
 * layout order.
 */
public final class ActivityStartPageBinding {
    public final View rootView;
    /**
     * Views other than the root are typed Object, so users cast them to their widget type, as
     * ScreenClickListener does for the pager.
     */
    public final Object barrier;
    public final Object btnNext;
    public final Object rootLayout;
    public final Object pageIndicator;
    public final Object templateViewAd;
    public final Object viewAdFrame;
    public final Object viewPager;

    public ActivityStartPageBinding(View rootView, Object barrier, Object btnNext, Object rootLayout, Object pageIndicator,
            Object templateViewAd, Object viewAdFrame, Object viewPager) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.btnNext = btnNext;
        this.rootLayout = rootLayout;
        this.pageIndicator = pageIndicator;
        this.templateViewAd = templateViewAd;
        this.viewAdFrame = viewAdFrame;
        this.viewPager = viewPager;
    }
}
