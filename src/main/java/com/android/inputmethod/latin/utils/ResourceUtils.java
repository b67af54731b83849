/*
 * Computes keyboard dimensions. The width is the full screen width; the height multiplies the base
 * row count by the row height resource and the user's height setting.
 */
package com.android.inputmethod.latin.utils;

import android.content.res.Resources;

import com.android.inputmethod.keyboard.KeyboardLayoutSet;
import com.android.inputmethod.latin.settings.Settings;
import com.ixlefen.colorkeyboard.neonled.R;

/** Keyboard sizes from the screen, the resources and the keyboard height setting. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int getDefaultKeyboardWidth(Resources res) {
        return res.getDisplayMetrics().widthPixels;
    }

    /** Height of the letter rows (number row not counted), scaled by the keyboard height setting. */
    public static int getDefaultKeyboardHeight(Resources res) {
        float rowHeight = res.getDimension(R.dimen.keyboard_row_height);
        float scale = Settings.getInstance().getCurrent().mKeyboardHeightScale;
        int height = Math.round(KeyboardLayoutSet.BASE_ROWS * rowHeight * scale);
        // Capped at half the screen height, so a 1500 px result on a 2400 px high screen becomes
        // 1200.
        return Math.min(height, res.getDisplayMetrics().heightPixels / 2);
    }
}
