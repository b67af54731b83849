/*
 * Adds touch input and a shift-key marker on top of KeyboardView's drawing. The key of a touch is
 * chosen at ACTION_DOWN and held until the gesture ends. Lifting sends its code and then a
 * release, while a cancel sends only a release, all to the listener that KeyboardSwitcher gives
 * it. KeyboardSwitcher also pushes the shift state, which onDraw paints over the finished keys, on
 * the same key faces KeyboardView computed.
 */
package com.android.inputmethod.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.settings.SettingsValues;
import com.ixlefen.colorkeyboard.neonled.R;

/**
 * The keyboard the user types on: a touched key is pressed, and sends its code when released. The
 * shift key shows its state: framed when shifted once, framed and underlined when locked.
 */
public class MainKeyboardView extends KeyboardView {
    /**
     * Never null: setKeyboardActionListener replaces null with EMPTY_LISTENER, so touch handling
     * calls it without checks.
     */
    private KeyboardActionListener mListener = KeyboardActionListener.EMPTY_LISTENER;
    private Key mPressedKey;
    /**
     * Changes only what is drawn on the shift key; the case of the labels follows setShifted
     * separately.
     */
    private int mShiftState = KeyboardSwitcher.SHIFT_OFF;
    private final Paint mShiftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MainKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Thickness of the frame and of the underline, 2dp.
        mShiftPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** KeyboardSwitcher's SHIFT_OFF, SHIFT_ONCE or SHIFT_LOCKED, shown on the shift key. */
    public void setShiftState(int shiftState) {
        mShiftState = shiftState;
        invalidateAllKeys();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Keys are drawn first so the marker lands on top; with shift off, nothing more is drawn.
        super.onDraw(canvas);
        Keyboard keyboard = getKeyboard();
        if (keyboard == null || mShiftState == KeyboardSwitcher.SHIFT_OFF) {
            return;
        }
        SettingsValues values = Settings.getInstance().getCurrent();
        float radius = getResources().getDimension(R.dimen.keyboard_key_radius);
        mShiftPaint.setColor(getKeyboardTheme().mLabelColor);
        for (Key key : keyboard.getSortedKeys()) {
            // Every key carrying the shift code is marked, if there are several.
            if (key.getCode() != KeyboardActionListener.CODE_SHIFT) {
                continue;
            }
            // The key's face as KeyboardView draws it.
            RectF face = keyFace(key, values);
            float w = face.width();
            float h = face.height();
            // Reset for each key because the locked case leaves the paint in fill style.
            mShiftPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(face, radius, radius, mShiftPaint);
            if (mShiftState == KeyboardSwitcher.SHIFT_LOCKED) {
                mShiftPaint.setStyle(Paint.Style.FILL);
                // A bar two fifths of the face wide and as thick as the stroke, ending a fifth of
                // the height above the face bottom: a 90 by 86 face gets a 36-wide bar ending 17.2
                // above the bottom.
                float y = face.bottom - h / 5;
                canvas.drawRect(face.centerX() - w / 5, y - mShiftPaint.getStrokeWidth(), face.centerX() + w / 5, y, mShiftPaint);
            }
        }
    }

    public void setKeyboardActionListener(KeyboardActionListener listener) {
        mListener = listener != null ? listener : KeyboardActionListener.EMPTY_LISTENER;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Keyboard keyboard = getKeyboard();
        // Previews and views with no keyboard decline the touch, so it goes to the views
        // underneath.
        if (isPreview() || keyboard == null) {
            return false;
        }
        // Moves the touch point into keyboard coordinates, undoing the padding offset that keyFace
        // adds.
        int x = (int) event.getX() - getPaddingLeft();
        int y = (int) event.getY() - getPaddingTop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN is claimed even off any key, so this view keeps receiving the gesture.
                mPressedKey = keyboard.getKeyAt(x, y);
                if (mPressedKey != null) {
                    mListener.onPressKey(mPressedKey.getCode(), 0, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // The key from DOWN is sent with the release point, so sliding off a key and
                // letting go still types it; the code goes before the release, and the field is
                // cleared before the listener runs.
                Key key = mPressedKey;
                mPressedKey = null;
                if (key != null) {
                    mListener.onCodeInput(key.getCode(), x, y, false);
                    mListener.onReleaseKey(key.getCode(), false);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled press releases the key without sending its code.
                if (mPressedKey != null) {
                    mListener.onReleaseKey(mPressedKey.getCode(), true);
                    mPressedKey = null;
                }
                return true;
            // Moves and extra pointers are taken and ignored; only the down and up of the gesture
            // count.
            default:
                return true;
        }
    }
}
