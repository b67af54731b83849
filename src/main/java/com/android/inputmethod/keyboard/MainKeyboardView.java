package com.android.inputmethod.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** The keyboard the user types on: a touched key is pressed, and sends its code when released. */
public class MainKeyboardView extends KeyboardView {
    private KeyboardActionListener mListener = KeyboardActionListener.EMPTY_LISTENER;
    private Key mPressedKey;

    public MainKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyboardActionListener(KeyboardActionListener listener) {
        mListener = listener != null ? listener : KeyboardActionListener.EMPTY_LISTENER;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Keyboard keyboard = getKeyboard();
        if (isPreview() || keyboard == null) {
            return false;
        }
        int x = (int) event.getX() - getPaddingLeft();
        int y = (int) event.getY() - getPaddingTop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPressedKey = keyboard.getKeyAt(x, y);
                if (mPressedKey != null) {
                    mListener.onPressKey(mPressedKey.getCode(), 0, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                Key key = mPressedKey;
                mPressedKey = null;
                if (key != null) {
                    mListener.onCodeInput(key.getCode(), x, y, false);
                    mListener.onReleaseKey(key.getCode(), false);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mPressedKey != null) {
                    mListener.onReleaseKey(mPressedKey.getCode(), true);
                    mPressedKey = null;
                }
                return true;
            default:
                return true;
        }
    }
}
