/*
 * Tints an ImageView with one of three colours chosen by two flags: simple wins and gives grey,
 * then selected, else the normal colour. Every setter and refreshLayout reapply the tint at once
 * through applyColor. themeUpdate reapplies it only when themeChanged was set, and clears the flag
 * first. Both colours are fixed when the view is built.
 */
package com.ixlefen.colorkeyboard.neonled.views.keyboard.filter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.ixlefen.colorkeyboard.neonled.R;

/**
 * An icon of a keyboard panel, tinted with its colour (app:fc_color, by default the keyboard
 * theme's label colour), the selected colour (app:fc_selected_color) when selected, or grey when
 * simple. A tap on its key flashes it. After a theme change, set themeChanged and run themeUpdate
 * to tint it again.
 */
public class FilterColorIconView extends AppCompatImageView {
    private final int color;
    private final int selectedColor;
    private boolean select;
    private boolean simpleColor;
    public boolean themeChanged;
    /**
     * A Runnable so it can be posted to the view; it does nothing unless a theme change was
     * flagged, so repeated posts cost little.
     */
    public final Runnable themeUpdate = () -> {
        if (themeChanged) {
            themeChanged = false;
            applyColor();
        }
    };

    public FilterColorIconView(Context context) {
        this(context, null);
    }

    public FilterColorIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FilterColorIconView);
        try {
            // The default is the keyboard theme's label colour as it stands when the view is
            // inflated.
            color = a.getColor(R.styleable.FilterColorIconView_fc_color,
                    KeyboardSwitcher.getInstance().getKeyboardTheme(context).mLabelColor);
            // Without fc_selected_color the selected tint equals the normal one, so selection
            // shows no difference.
            selectedColor = a.getColor(R.styleable.FilterColorIconView_fc_selected_color, color);
        } finally {
            a.recycle();
        }
        // The first tint is set once the colours are known, before any setter runs.
        applyColor();
    }

    public void setIconDrawable(int drawableId) {
        setImageResource(drawableId);
        applyColor();
    }

    public void setSelect(boolean select) {
        this.select = select;
        applyColor();
    }

    /** A simple icon is grey whatever its state. */
    public void setSimpleColor(boolean simpleColor) {
        this.simpleColor = simpleColor;
        applyColor();
    }

    public void refreshLayout() {
        applyColor();
        // requestLayout after the tint so that a new size is measured as well.
        requestLayout();
    }

    public void configLayoutChange() {
        refreshLayout();
    }

    public void onClicked() {
        addKeyFunctionStyle();
    }

    /** The short flash of a key that was used. */
    public void addKeyFunctionStyle() {
        // Cancelling first lets a quick second tap restart the flash from 0.4 rather than run
        // alongside the old fade.
        animate().cancel();
        setAlpha(0.4f);
        // Fades back to full opacity over 200 ms.
        animate().alpha(1f).setDuration(200L).start();
    }

    private void applyColor() {
        // simpleColor is checked first, so a simple icon stays grey even while selected.
        int tint = simpleColor ? FilterColorTextView.SIMPLE_COLOR : select ? selectedColor : color;
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(tint));
    }
}
