/*
 * Applies the RgbGradient to the switch's text paint on every draw. While the switch is checked,
 * it also tints the track with the gradient's current colour, and it puts back the track's own
 * tint once the switch is unchecked.
 */
package com.ixlefen.colorkeyboard.neonled.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * A switch painted in the RGB look: its text carries the moving gradient, and when on, its track
 * takes the gradient's current colour.
 */
public class RGBSwitch extends SwitchCompat {
    private final RgbGradient gradient = new RgbGradient(this);
    /**
     * The track tint in use before the first gradient tint, kept so that unchecking can restore
     * it.
     */
    private ColorStateList offTrackTint;
    /**
     * True while the track carries the gradient colour. It ensures the saved tint is the original
     * one, not a gradient colour taken on a later frame.
     */
    private boolean tinted;

    public RGBSwitch(Context context) {
        super(context);
    }

    public RGBSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RGBSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        gradient.apply(getPaint());
        if (getTrackDrawable() != null) {
            if (isChecked()) {
                if (!tinted) {
                    offTrackTint = getTrackTintList();
                    tinted = true;
                }
                // mutate keeps the tint on this switch's drawable rather than on others sharing
                // its state. Tinting on every draw lets the track follow the moving colour.
                DrawableCompat.setTint(getTrackDrawable().mutate(), gradient.currentColor());
            } else if (tinted) {
                DrawableCompat.setTintList(getTrackDrawable().mutate(), offTrackTint);
                tinted = false;
            }
        }
        super.onDraw(canvas);
    }
}
