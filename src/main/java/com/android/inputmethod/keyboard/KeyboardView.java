package com.android.inputmethod.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.settings.SettingsValues;
import com.ixlefen.colorkeyboard.neonled.R;

/** Draws a keyboard in the theme's colours, keys sized by the key width, height and font settings. */
public class KeyboardView extends View {
    private Keyboard mKeyboard;
    private KeyboardTheme mTheme;
    private boolean mShifted;
    private boolean mPreview;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mKeyRect = new RectF();

    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTheme = KeyboardTheme.getKeyboardTheme(context);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setKeyboard(Keyboard keyboard) {
        mKeyboard = keyboard;
        requestLayout();
        invalidateAllKeys();
    }

    public Keyboard getKeyboard() {
        return mKeyboard;
    }

    public void setKeyboardTheme(KeyboardTheme theme) {
        mTheme = theme;
        invalidateAllKeys();
    }

    public void setShifted(boolean shifted) {
        mShifted = shifted;
        invalidateAllKeys();
    }

    public boolean isShifted() {
        return mShifted;
    }

    /** A preview (theme editor, layout screen) shows the keys but takes no touches. */
    public void setPreview(boolean preview) {
        mPreview = preview;
    }

    public boolean isPreview() {
        return mPreview;
    }

    public void invalidateAllKeys() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mKeyboard == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(mKeyboard.mOccupiedWidth + getPaddingLeft() + getPaddingRight(),
                mKeyboard.mOccupiedHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mTheme.mBackgroundColor);
        if (mKeyboard == null) {
            return;
        }
        SettingsValues values = Settings.getInstance().getCurrent();
        float radius = getResources().getDimension(R.dimen.keyboard_key_radius);
        mPaint.setTextSize(getResources().getDimension(R.dimen.keyboard_label_size) * values.mFontSizeScale);
        for (Key key : mKeyboard.getSortedKeys()) {
            Rect box = key.getHitBox();
            float w = box.width() * Math.min(1f, 0.9f * values.mKeyWidthScale);
            float h = box.height() * Math.min(1f, 0.86f * values.mKeyHeightScale);
            mKeyRect.set(box.centerX() - w / 2, box.centerY() - h / 2, box.centerX() + w / 2, box.centerY() + h / 2);
            mKeyRect.offset(getPaddingLeft(), getPaddingTop());
            mPaint.setColor(key.isFunctional() ? mTheme.mFunctionKeyColor : mTheme.mKeyColor);
            canvas.drawRoundRect(mKeyRect, radius, radius, mPaint);
            mPaint.setColor(mTheme.mLabelColor);
            float baseline = mKeyRect.centerY() - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(key.getLabel(mShifted), mKeyRect.centerX(), baseline, mPaint);
        }
    }
}
