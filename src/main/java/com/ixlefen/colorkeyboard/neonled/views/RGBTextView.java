/*
 * Draws the text twice when it sits on a button: first a stroke in a fixed outline colour, then
 * the gradient fill on top. outlineColor decides whether that first pass runs by reading the
 * background's colour in the current state. The outline shader is cached with its colour, so it is
 * rebuilt only when the colour changes.
 */
package com.ixlefen.colorkeyboard.neonled.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text is painted with the moving RGB gradient. A label on a button (a solid
 * background of its own, or the shape of the clickable layout it sits in) gets an outline in black
 * or white, whichever stands out from that background, so its letters stay readable when the
 * gradient passes through the background's colour.
 */
public class RGBTextView extends AppCompatTextView {
    /**
     * Protected so subclasses such as LedRGBTextView can read its current colour.
     */
    protected final RgbGradient gradient = new RgbGradient(this);
    private Shader outlineShader;
    private int outlineShaderColor;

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
        int outline = outlineColor();
        // 0 from outlineColor means no outline. Black and white are never 0, so a real outline
        // colour cannot be mistaken for none.
        if (outline != 0) {
            TextPaint paint = getPaint();
            if (outlineShader == null || outline != outlineShaderColor) {
                outlineShaderColor = outline;
                // A shader on the paint overrides its colour, so the outline is given as a shader
                // with one colour at both ends, which paints solid.
                outlineShader = new LinearGradient(0, 0, 1, 0, outline, outline, Shader.TileMode.CLAMP);
            }
            paint.setShader(outlineShader);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // The stroke scales with the text: 36 px text gets a 4 px line, and the fill pass
            // later covers its inner half.
            paint.setStrokeWidth(getTextSize() / 9f);
            super.onDraw(canvas);
            // Switched back to fill so the gradient pass below fills the letters instead of
            // stroking them.
            paint.setStyle(Paint.Style.FILL);
        }
        gradient.apply(getPaint());
        super.onDraw(canvas);
    }

    /** Black or white against the solid colour of the button's background; 0 off a button. */
    private int outlineColor() {
        Drawable background = getBackground();
        // A label with no background of its own borrows its parent's, but only from a clickable
        // parent whose background is a shape.
        if (background == null && getParent() instanceof View && ((View) getParent()).isClickable()
                && ((View) getParent()).getBackground() instanceof GradientDrawable) {
            background = ((View) getParent()).getBackground();
        }
        ColorStateList colors = null;
        if (background instanceof GradientDrawable) {
            // getColor gives null for a shape without a single solid colour list, and such a
            // background gets no outline.
            colors = ((GradientDrawable) background).getColor();
        } else if (background instanceof ColorDrawable) {
            colors = ColorStateList.valueOf(((ColorDrawable) background).getColor());
        }
        if (colors == null) {
            return 0;
        }
        // Uses this view's state, pressed for example, so the outline matches the colour the
        // background shows in that state.
        int color = colors.getColorForState(getDrawableState(), colors.getDefaultColor());
        // A fully transparent colour gives no outline, since the text then shows against whatever
        // lies behind it.
        if (Color.alpha(color) == 0) {
            return 0;
        }
        // Relative luminance over 0.179 picks black: pure red at 0.2126 gets black, and pure blue
        // at 0.0722 gets white.
        return Color.luminance(color) > 0.179f ? Color.BLACK : Color.WHITE;
    }
}
