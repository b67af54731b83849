/*
 * Shows an image clipped to a shape held in a Path. The constructor reads a corner radius in
 * pixels from a dimension resource, which a layout attribute may replace. It also posts a
 * ViewPostTask, which runs on the UI thread after construction. onDraw then clips every draw to
 * path before handing over to the image view's own drawing.
 */
package com.cyriren.iother;

import widgets.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import tasks.ViewPostTask;

public class ICircleView extends AppCompatImageView {
    public final RectF bounds;
    public final float cornerRadius;
    public final Path path;

    public ICircleView(Context context) {
        this(context, null, 6, 0);
    }

    public ICircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    // Bit 2 of defaultsMask drops the attribute set.
    public ICircleView(Context context, AttributeSet attrs, int defaultsMask, int marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
    }

    public ICircleView(
            Context context,
            AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        this.path = new Path();
        this.bounds = new RectF();
        int radiusResId = 2131165860;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.ICIRCLEVIEW);
            // The attribute only replaces the resource id; the dimension itself is read once
            // below, so cornerRadius is fixed for the life of the view.
            radiusResId = array.getResourceId(0, 2131165860);
            array.recycle();
        }
        this.cornerRadius = getResources().getDimension(radiusResId);
        post(new ViewPostTask(this, 20));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (canvas != null) {
            canvas.save();
            // Whatever shape path holds at draw time decides which part of the image is visible.
            canvas.clipPath(this.path);
        }
        super.onDraw(canvas);
        if (canvas != null && canvas.getSaveCount() > 0) {
            // Undoes the clip so it does not carry into drawing done after this view.
            canvas.restore();
        }
    }
}
