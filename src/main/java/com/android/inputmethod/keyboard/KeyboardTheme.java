/*
 * Holds one immutable set of keyboard colours plus a style resource id. Every theme starts from
 * the default colour resources; the ThemeStyle overload replaces only the background colour, and
 * only when the style's background is a colour, so keys, function keys and labels always keep the
 * defaults.
 */
package com.android.inputmethod.keyboard;

import android.content.Context;
import android.graphics.Color;

import app.style.BackgroundType;
import app.theme.ThemeStyle;

import com.ixlefen.colorkeyboard.neonled.R;

/** The colours the keyboard is drawn in, and the style its views are built with. */
public final class KeyboardTheme {
    public final int mStyleId;
    public final int mBackgroundColor;
    public final int mKeyColor;
    public final int mFunctionKeyColor;
    public final int mLabelColor;

    public KeyboardTheme(int styleId, int backgroundColor, int keyColor, int functionKeyColor, int labelColor) {
        mStyleId = styleId;
        mBackgroundColor = backgroundColor;
        mKeyColor = keyColor;
        mFunctionKeyColor = functionKeyColor;
        mLabelColor = labelColor;
    }

    /** The default theme, in the colours of res/values/keyboard.xml. */
    public static KeyboardTheme getKeyboardTheme(Context context) {
        // Built anew on each call, reading the colours from the context's resources.
        return new KeyboardTheme(R.style.KeyboardTheme_Default,
                context.getColor(R.color.keyboard_background), context.getColor(R.color.keyboard_key),
                context.getColor(R.color.keyboard_function_key), context.getColor(R.color.keyboard_label));
    }

    /**
     * The default theme with the background of a theme of tbl_theme when that is a colour (a colour
     * int or "#rrggbb"); a theme with a picture background keeps the default colour.
     */
    public static KeyboardTheme getKeyboardTheme(Context context, ThemeStyle themeStyle) {
        KeyboardTheme theme = getKeyboardTheme(context);
        // A null style, or any background type other than COLOR, gives the plain default.
        if (themeStyle == null || !BackgroundType.COLOR.toString().equals(themeStyle.getBackgroundTypeName())) {
            return theme;
        }
        String background = themeStyle.getBackground();
        int color;
        try {
            // One catch covers both parsers, since Integer.parseInt's NumberFormatException is an
            // IllegalArgumentException. Example: "#FF0000" gives 0xFFFF0000, and "-16777216" gives
            // 0xFF000000.
            color = background.startsWith("#") ? Color.parseColor(background) : Integer.parseInt(background);
        } catch (IllegalArgumentException e) {
            return theme;
        }
        // A parsed 0 (fully transparent) counts as unset and keeps the default background.
        if (color == 0) {
            return theme;
        }
        return new KeyboardTheme(theme.mStyleId, color, theme.mKeyColor, theme.mFunctionKeyColor, theme.mLabelColor);
    }
}
