/*
 * Paints a keyboard's backdrop and restyles its key views from a ThemeStyle. refreshKeyboard
 * fetches the theme from Settings, picking the draft or the current one by the setPreview flag. It
 * turns the theme's background type and value into a Drawable with backgroundOf, sets that on this
 * layout, and hands the theme to every KeyboardView child. Call setPreview before refreshKeyboard;
 * nothing changes on screen until refreshKeyboard runs.
 */
package com.ixlefen.colorkeyboard.neonled.views.keyboard;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.inputmethod.keyboard.KeyboardView;
import com.android.inputmethod.latin.settings.Settings;

import app.theme.ThemeStyle;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Hosts a keyboard and draws the theme's background behind it: a colour, a gradient ("#..;#..")
 * or an image file; its keyboard draws its keys in the theme's look. In preview mode the theme is
 * the editor's draft, otherwise the current one.
 */
public class BackgroundStaticKeyboard extends RelativeLayout {
    private boolean preview;
    /** The background drawn last (for a look at what the preview shows). */
    public Drawable themeBackground;

    public BackgroundStaticKeyboard(Context context) {
        super(context);
    }

    public BackgroundStaticKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackgroundStaticKeyboard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setPreview(Boolean preview) {
        // A null Boolean counts as false, so unboxing cannot throw here.
        this.preview = preview != null && preview;
    }

    /** Redraws the background and the keyboard from the theme. */
    public void refreshKeyboard() {
        ThemeStyle theme = Settings.getInstance().getThemeEntity(preview);
        themeBackground = backgroundOf(theme);
        setBackground(themeBackground);
        // Only direct children are walked; children that are not a KeyboardView are just
        // invalidated so they redraw over the new background.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof KeyboardView) {
                ((KeyboardView) child).setThemeStyle(theme);
            }
            child.invalidate();
        }
        invalidate();
    }

    public static Drawable backgroundOf(ThemeStyle theme) {
        String type = theme.getBackgroundTypeName();
        String value = theme.getBackground();
        try {
            // For a bitmap the value is a file path; try-with-resources closes the stream after
            // decoding.
            if ("BITMAP".equals(type) && value != null) {
                try (FileInputStream in = new FileInputStream(value)) {
                    return new BitmapDrawable(null, BitmapFactory.decodeStream(in));
                }
            }
            if ("GRADIENT".equals(type) && value != null) {
                String[] parts = value.split(";");
                // A gradient needs at least two colours. "#ff0000" alone gives [#ff0000, #ff0000],
                // a solid fill; "#ff0000;#0000ff" gives red to blue, left to right.
                int[] colors = new int[Math.max(2, parts.length)];
                for (int i = 0; i < colors.length; i++) {
                    // min repeats the last part when there are fewer parts than slots, which
                    // happens only in the one-part case.
                    colors[i] = Color.parseColor(parts[Math.min(i, parts.length - 1)].trim());
                }
                return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            }
            // With any other type, a value starting with # is read as a solid colour.
            if (value != null && value.startsWith("#")) {
                return new ColorDrawable(Color.parseColor(value));
            }
        } catch (RuntimeException | IOException e) {
            // A bad colour string or an unreadable file is logged and falls through to black, so
            // the view still gets a background.
            e.printStackTrace();
        }
        // Also reached when the type is unknown or the value is null.
        return new ColorDrawable(Color.BLACK);
    }
}
