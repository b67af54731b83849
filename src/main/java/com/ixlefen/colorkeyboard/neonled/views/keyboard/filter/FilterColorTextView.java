/*
 * Switches a TextView between the theme colour, grey, and an animated RgbGradient shader. The
 * setters record the mode and call configChanged, which sets the text colour and removes the
 * shader when the gradient is not wanted. In custom mode onDraw sets the gradient on the text
 * paint before every frame, and RgbGradient keeps asking for frames while the label is shown.
 */
package com.ixlefen.colorkeyboard.neonled.views.keyboard.filter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.ixlefen.colorkeyboard.neonled.views.RgbGradient;

/**
 * A label of a keyboard panel. It keeps the keyboard theme's label colour and the size it was
 * inflated with and shows them in one of three ways: plain (that colour), simple (grey, for an
 * item that is off) or custom (the RGB gradient, for theme items). A tap on its key flashes it.
 */
public class FilterColorTextView extends AppCompatTextView {
    public static final int SIMPLE_COLOR = Color.GRAY;
    private final RgbGradient gradient = new RgbGradient(this);
    /**
     * Read once from the keyboard theme when the view is built.
     */
    private final int baseColor;
    /**
     * getTextSize is in pixels, which is why configLayoutChange restores it with COMPLEX_UNIT_PX.
     */
    private final float baseTextSize;
    private boolean custom;
    private boolean simple;

    public FilterColorTextView(Context context) {
        this(context, null);
    }

    public FilterColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseColor = KeyboardSwitcher.getInstance().getKeyboardTheme(context).mLabelColor;
        setTextColor(baseColor);
        baseTextSize = getTextSize();
    }

    /** Custom labels are painted with the RGB gradient. */
    public void setCustom(boolean custom) {
        this.custom = custom;
        configChanged();
    }

    /** Simple labels are grey. */
    public void setSimple(boolean simple) {
        this.simple = simple;
        configChanged();
    }

    /** Shows the label again in its current way. */
    public void configChanged() {
        // In custom mode the shader takes over the colour of the glyphs, so only the grey or base
        // colour is set here.
        setTextColor(simple ? SIMPLE_COLOR : baseColor);
        // The shader stays on the paint until it is cleared here, so leaving custom mode or
        // entering simple mode must remove it.
        if (!custom || simple) {
            getPaint().setShader(null);
        }
        invalidate();
    }

    /** Back to the inflated text size after the keyboard's size changed. */
    public void configLayoutChange() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
        requestLayout();
    }

    /** The short flash of a key that was used. */
    public void addKeyFunctionStyle() {
        // Cancelling any running fade first lets a quick second tap start again from 0.4.
        animate().cancel();
        setAlpha(0.4f);
        animate().alpha(1f).setDuration(200L).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Set before super.onDraw so the text is drawn with this frame's shift; simple wins over
        // custom.
        if (custom && !simple) {
            gradient.apply(getPaint());
        }
        super.onDraw(canvas);
    }
}
