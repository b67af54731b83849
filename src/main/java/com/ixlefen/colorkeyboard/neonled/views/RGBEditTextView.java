/*
 * Paints the text of an AppCompatEditText with an RgbGradient tied to this view, applied to the
 * paint before every draw.
 */
package com.ixlefen.colorkeyboard.neonled.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** An edit text whose text is painted with the moving RGB gradient. */
public class RGBEditTextView extends AppCompatEditText {
    private final RgbGradient gradient = new RgbGradient(this);

    public RGBEditTextView(Context context) {
        super(context);
    }

    public RGBEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RGBEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Applied before super.onDraw, so the text drawn in this frame uses the gradient's current
        // state.
        gradient.apply(getPaint());
        super.onDraw(canvas);
    }
}
