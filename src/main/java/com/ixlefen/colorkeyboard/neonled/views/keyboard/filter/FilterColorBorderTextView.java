/*
 * Adds an optional rounded frame to the panel label, drawn after the text in whatever colour the
 * label currently shows. The frame therefore follows the plain or grey colour that the parent
 * class sets.
 */
package com.ixlefen.colorkeyboard.neonled.views.keyboard.filter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/** A panel label that can draw a frame round itself in its text colour, e.g. while selecting. */
public class FilterColorBorderTextView extends FilterColorTextView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawRect;

    public FilterColorBorderTextView(Context context) {
        this(context, null);
    }

    public FilterColorBorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A stroke of 1.5 dp in pixels, for example 4.5 px at density 3.
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5f);
    }

    /** Whether the frame shows. */
    public void setDrawRect(boolean drawRect) {
        this.drawRect = drawRect;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawRect) {
            // Insetting by the stroke width keeps the outer half of the stroke inside the view's
            // bounds.
            float inset = borderPaint.getStrokeWidth();
            // The corner radius is a quarter of the height, for example 10 px on a 40 px label.
            float corner = getHeight() / 4f;
            // Read at draw time, so the frame picks up any setTextColor made since the last draw.
            borderPaint.setColor(getCurrentTextColor());
            canvas.drawRoundRect(inset, inset, getWidth() - inset, getHeight() - inset, corner, corner, borderPaint);
        }
    }
}
