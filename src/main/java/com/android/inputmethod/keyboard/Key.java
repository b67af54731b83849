/*
 * Holds one key's code, its plain and shifted labels, and its rectangle, which is built from a
 * position and a size.
 */
package com.android.inputmethod.keyboard;

import android.graphics.Rect;

/** One key: the code it sends, its labels and its place on the keyboard. */
public class Key {
    private final int mCode;
    private final String mLabel;
    private final String mShiftedLabel;
    private final Rect mHitBox;

    public Key(int code, String label, String shiftedLabel, int x, int y, int width, int height) {
        mCode = code;
        mLabel = label;
        mShiftedLabel = shiftedLabel;
        // Right and bottom are x + width and y + height: x 10 with width 36 spans 10 to 46, and
        // since Rect.contains excludes 46, neighbouring keys share no pixel.
        mHitBox = new Rect(x, y, x + width, y + height);
    }

    public int getCode() {
        return mCode;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getLabel(boolean shifted) {
        return shifted ? mShiftedLabel : mLabel;
    }

    public Rect getHitBox() {
        return mHitBox;
    }

    /** Keys that act rather than type (shift, delete, switches, enter). */
    public boolean isFunctional() {
        // Negative codes, such as shift -1 and delete -5, and enter (10) count as functional;
        // space (32) and letters do not.
        return mCode < 0 || mCode == KeyboardActionListener.CODE_ENTER;
    }
}
