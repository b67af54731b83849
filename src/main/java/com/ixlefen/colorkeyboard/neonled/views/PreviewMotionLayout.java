/*
 * Replaces MotionLayout's own transitions with a ValueAnimator. On each frame the animator moves a
 * shown fraction between 0 and 1, sets it as the progress and asks for a new layout. onMeasure
 * then sizes the view to that fraction of the first child's natural height, so the holder grows
 * and shrinks with the animation. A new instance starts at 0, with zero height until
 * transitionToEnd.
 */
package com.ixlefen.colorkeyboard.neonled.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * The keyboard layout screen's preview holder: a motion layout of wrap_content height whose
 * transitions run as frame animations of its progress, its height following the share of the
 * preview shown (none when closed, the preview's full height when open).
 */
public class PreviewMotionLayout extends MotionLayout {
    private ValueAnimator animator;
    /** Share of the preview's height shown, 0 (closed) to 1 (open). */
    private float shown;

    public PreviewMotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void transitionToEnd() {
        animateTo(1f);
    }

    @Override
    public void transitionToStart() {
        animateTo(0f);
    }

    private void animateTo(float goal) {
        if (animator != null) {
            // Only one animator runs at a time. A new call cancels the old one and starts from the
            // current fraction, so reversing halfway continues from there without a jump.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(shown, goal);
        // Each run lasts the full transition time however far it has to go, so a reversal from
        // halfway moves at half speed.
        animator.setDuration(getTransitionTimeMs());
        animator.addUpdateListener(animation -> {
            shown = (float) animation.getAnimatedValue();
            setProgress(shown);
            // The height depends on shown, so each frame needs a new measure, not just a redraw.
            requestLayout();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A height fixed by the parent is kept, and with no child there is nothing to measure.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY || getChildCount() == 0) {
            return;
        }
        View preview = getChildAt(0);
        // Measured at the holder's width with an unspecified height, which gives the child's full
        // natural height.
        preview.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // A preview 300 px tall at shown 0.5 gives the holder 150 px.
        setMeasuredDimension(getMeasuredWidth(), Math.round(preview.getMeasuredHeight() * shown));
    }
}
