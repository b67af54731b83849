package com.ixlefen.colorkeyboard.neonled.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view whose text is painted with the moving RGB gradient. */
public class RGBTextView extends AppCompatTextView {
    protected final RgbGradient gradient = new RgbGradient(this);

    public RGBTextView(Context context) {
        super(context);
    }

    public RGBTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RGBTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        gradient.apply(getPaint());
        super.onDraw(canvas);
    }
}
