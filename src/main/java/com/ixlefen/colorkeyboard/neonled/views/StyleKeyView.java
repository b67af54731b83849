/*
 * Draws a key style preview from two paths that other code fills: a translucent white face with a
 * white outline over it. The view only paints what firstPath and secondPath hold at draw time, so
 * whoever changes them must invalidate the view to show the change.
 */
package com.ixlefen.colorkeyboard.neonled.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Previews one key style: firstPath is the key's outline, secondPath its face, both laid out off the
 * main thread (app.render.RenderTask kind 3) from halfWidth and the style.
 */
public class StyleKeyView extends View {
    public float halfWidth;
    public final Path firstPath = new Path();
    public final Path secondPath = new Path();
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StyleKeyView(Context context) {
        this(context, null);
    }

    public StyleKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlinePaint.setStyle(Paint.Style.STROKE);
        // Density turns 2 dp into pixels, for example 2 × 3.0 = 6 px on a density 3 screen.
        outlinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        outlinePaint.setColor(Color.WHITE);
        // An alpha of 0x33 is about 20% white over whatever lies behind the face.
        facePaint.setColor(0x33FFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The face is drawn first so that the outline stays on top of it.
        canvas.drawPath(secondPath, facePaint);
        canvas.drawPath(firstPath, outlinePaint);
    }
}
