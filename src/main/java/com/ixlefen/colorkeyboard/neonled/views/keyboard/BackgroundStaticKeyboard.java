package com.ixlefen.colorkeyboard.neonled.views.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.inputmethod.keyboard.KeyboardTheme;
import com.android.inputmethod.keyboard.KeyboardView;

/**
 * A still keyboard for previews (keyboard layout screen, theme editor): holds the letter keyboard
 * view(s) and draws the theme's background behind them. Previews take no touches.
 */
public class BackgroundStaticKeyboard extends RelativeLayout {
    private boolean preview = true;

    public BackgroundStaticKeyboard(Context context) {
        this(context, null);
    }

    public BackgroundStaticKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshKeyboard();
    }

    /**
     * The form of a constructor call with default arguments: defaultsMask and marker only say
     * that every argument after the context keeps its default.
     */
    public BackgroundStaticKeyboard(Context context, AttributeSet attrs, int defaultsMask, int marker) {
        this(context, attrs);
    }

    /** Draws the current keyboard theme again: the background here and the keys of each keyboard. */
    public void refreshKeyboard() {
        KeyboardTheme theme = KeyboardTheme.getKeyboardTheme(getContext());
        setBackgroundColor(theme.mBackgroundColor);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof KeyboardView) {
                ((KeyboardView) child).setKeyboardTheme(theme);
            }
        }
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof KeyboardView) {
                ((KeyboardView) child).setPreview(preview);
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof KeyboardView) {
            ((KeyboardView) child).setPreview(preview);
        }
    }
}
