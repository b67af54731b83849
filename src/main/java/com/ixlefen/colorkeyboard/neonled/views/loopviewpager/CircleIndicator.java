/*
 * Builds one small dot view per adapter page and marks the pager's current page with the selected
 * drawable. lastPosition records which dot is marked, so the page listener can unmark it later.
 * animatorIn and animatorOut are shared scale animations made without a target; they animate
 * nothing until a target is set on them.
 */
package com.ixlefen.colorkeyboard.neonled.views.loopviewpager;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ixlefen.colorkeyboard.neonled.R;

/**
 * A row of dots, one per page of a ViewPager; the dot of the current page has the selected
 * background. Page changes reach it through app.pager.PageSelectionListener (any kind but 0 and 1),
 * which swaps the backgrounds and runs animatorOut on the old dot and animatorIn on the new one.
 */
public class CircleIndicator extends LinearLayout {
    public ViewPager viewPager;
    public final Animator animatorIn;
    public final Animator animatorOut;
    /**
     * -1 means no dot is marked, for example with an empty adapter.
     */
    public int lastPosition = -1;
    public final int selectedBackground = R.drawable.circle_indicator_selected;
    public final int unselectedBackground = R.drawable.circle_indicator_unselected;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The new dot grows from 1 to 1.5 times its size and the old one shrinks back, each in 150
        // ms.
        animatorIn = scale(1f, 1.5f);
        animatorOut = scale(1.5f, 1f);
    }

    private static Animator scale(float from, float to) {
        AnimatorSet set = new AnimatorSet();
        // Both axes scale together so the dot stays round.
        set.playTogether(ObjectAnimator.ofFloat(null, View.SCALE_X, from, to),
                ObjectAnimator.ofFloat(null, View.SCALE_Y, from, to));
        set.setDuration(150L);
        return set;
    }

    /** One dot per page of the pager's adapter; the current page's dot is selected. */
    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        removeAllViews();
        // No adapter counts as no pages, so only the old dots are removed.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        int size = Math.round(6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(unselectedBackground);
            LayoutParams params = new LayoutParams(size, size);
            // 6 dp dots with 3 dp on each side, so the dot centres are 12 dp apart.
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        // Reset before marking, since the old dots are gone.
        lastPosition = -1;
        // getChildAt gives null for an index with no dot, for example the current item 0 of an
        // empty pager, which leaves lastPosition at -1.
        View current = getChildAt(pager.getCurrentItem());
        if (current != null) {
            current.setBackgroundResource(selectedBackground);
            lastPosition = pager.getCurrentItem();
        }
    }
}
