/*
 * Adds a glow to RGBTextView by setting a shadow layer on the text paint before every draw, then
 * letting the parent draw.
 */
package com.ixlefen.colorkeyboard.neonled.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/** An RGB text view that glows like an LED: the text casts a halo of its current colour. */
public class LedRGBTextView extends RGBTextView {

    public LedRGBTextView(Context context) {
        super(context);
    }

    public LedRGBTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LedRGBTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero offset centres the halo. Its radius scales with text size, so 40 px text gets a
        // 10 px halo. Its colour follows the gradient at each draw.
        getPaint().setShadowLayer(getTextSize() / 4f, 0f, 0f, gradient.currentColor());
        super.onDraw(canvas);
    }
}
