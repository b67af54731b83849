/*
 * Paints every key of the current Keyboard straight onto the canvas, with no child views. onDraw
 * takes one of two paths. With no ThemeStyle it fills the view with the theme's background and
 * draws solid rounded keys. With one, it hands off to drawThemeStyle, which leaves the background
 * to the parent and draws translucent, outlined or LED-edged keys in the style's font. Both paths
 * share one Paint and one RectF filled per key by keyFace, and read sizes from the current
 * SettingsValues on each draw; setters store state and call invalidateAllKeys.
 */
package com.android.inputmethod.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.settings.SettingsValues;
import com.ixlefen.colorkeyboard.neonled.R;

import app.style.LedStyleType;
import app.theme.ThemeStyle;
import utils.FontUtils;

/** Draws a keyboard in the theme's colours, keys sized by the key width, height and font settings. */
public class KeyboardView extends View {
    private Keyboard mKeyboard;
    private KeyboardTheme mTheme;
    private boolean mShifted;
    private boolean mPreview;
    /**
     * Shared by both draw paths; drawThemeStyle puts its shader, stroke style and typeface back,
     * so the plain path draws with the defaults.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every key face so that onDraw allocates nothing per key; each keyFace call
     * overwrites it.
     */
    private final RectF mKeyRect = new RectF();

    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTheme = KeyboardTheme.getKeyboardTheme(context);
        // Labels are drawn at the face's centre x, so the text alignment has to stay centred.
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setKeyboard(Keyboard keyboard) {
        mKeyboard = keyboard;
        // A new keyboard can change the measured size, so layout is requested as well as a redraw.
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

    public KeyboardTheme getKeyboardTheme() {
        return mTheme;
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
        // Only read by MainKeyboardView's touch handling; nothing drawn depends on it, so there is
        // no redraw.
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
        // Without a keyboard, the view falls back to View's default measuring.
        if (mKeyboard == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Exactly the keyboard's occupied size plus padding, whatever the parent's specs: 1080 by
        // 700 with 10 padding on every side gives 1100 by 720.
        setMeasuredDimension(mKeyboard.mOccupiedWidth + getPaddingLeft() + getPaddingRight(),
                mKeyboard.mOccupiedHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A theme style takes over the whole draw, including whether any background is painted.
        if (mThemeStyle != null) {
            drawThemeStyle(canvas);
            return;
        }
        // The background is filled even when no keyboard is set.
        canvas.drawColor(mTheme.mBackgroundColor);
        if (mKeyboard == null) {
            return;
        }
        SettingsValues values = Settings.getInstance().getCurrent();
        float radius = getResources().getDimension(R.dimen.keyboard_key_radius);
        // Label size is the dimension times the font scale setting: 20 at scale 1.5 gives 30.
        mPaint.setTextSize(getResources().getDimension(R.dimen.keyboard_label_size) * values.mFontSizeScale);
        for (Key key : mKeyboard.getSortedKeys()) {
            keyFace(key, values);
            // Function keys and plain keys differ only in fill colour; the label always takes the
            // label colour.
            mPaint.setColor(key.isFunctional() ? mTheme.mFunctionKeyColor : mTheme.mKeyColor);
            canvas.drawRoundRect(mKeyRect, radius, radius, mPaint);
            mPaint.setColor(mTheme.mLabelColor);
            // Moves the baseline so the text's ascent-to-descent box is centred: with ascent -30
            // and descent 8, the baseline sits 11 below the face centre.
            float baseline = mKeyRect.centerY() - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(key.getLabel(mShifted), mKeyRect.centerX(), baseline, mPaint);
        }
    }

    /** The key's face: its hit box scaled by the key width and height settings (mKeyRect, returned). */
    protected RectF keyFace(Key key, SettingsValues values) {
        // Hit boxes are in keyboard coordinates; the face is shrunk around the box centre, then
        // shifted by the padding into view coordinates.
        Rect box = key.getHitBox();
        // The factor is capped at 1, so a face never grows past its hit box: a 100-wide box gives
        // 90 at scale 1 and 100 at scale 1.2.
        float w = box.width() * Math.min(1f, 0.9f * values.mKeyWidthScale);
        // Height shrinks more by default: a 100-tall box gives 86 at scale 1.
        float h = box.height() * Math.min(1f, 0.86f * values.mKeyHeightScale);
        mKeyRect.set(box.centerX() - w / 2, box.centerY() - h / 2, box.centerX() + w / 2, box.centerY() + h / 2);
        mKeyRect.offset(getPaddingLeft(), getPaddingTop());
        // The result is the shared field, so a caller must use it before calling keyFace again.
        return mKeyRect;
    }

    /** The theme whose key style, LED effect and font the keys take (the editor's draft, or the current theme on the keyboard); null: mTheme alone. */
    private ThemeStyle mThemeStyle;
    /** The theme's label font and LED colour pair (null for no LED), read when the theme is set. */
    private Typeface mThemeTypeface;
    private int[] mLedColors;

    /** Draws the keys in this theme's look over the container's background (BackgroundStaticKeyboard). */
    public void setThemeStyle(ThemeStyle themeStyle) {
        // A null style switches back to the plain path; the old font and LED colours stay stored
        // but go unread.
        mThemeStyle = themeStyle;
        if (themeStyle != null) {
            // Font and LED pair are resolved once here, not on every frame.
            mThemeTypeface = typefaceOf(themeStyle.getFontLabel());
            // String.valueOf turns a null LED style into "null", which no enum constant can match,
            // so ledColors gives no LED.
            mLedColors = ledColors(String.valueOf(themeStyle.getStyleLed()));
        }
        invalidateAllKeys();
    }

    /**
     * The keys in the theme's look: a key style of STROKE* draws outlines, FILL_STROKE* both, FILL* and
     * ICON translucent keys (the _2 kinds fainter and thicker), NONE the theme's keys; an LED style
     * outlines the keys in its colour pair; the label font is the theme's.
     */
    private void drawThemeStyle(Canvas canvas) {
        if (mKeyboard == null) {
            return;
        }
        SettingsValues values = Settings.getInstance().getCurrent();
        float radius = getResources().getDimension(R.dimen.keyboard_key_radius);
        // A null key style becomes "null", which draws translucent filled keys with no outline
        // unless there is an LED pair.
        String style = String.valueOf(mThemeStyle.getStyleKey());
        boolean second = style.endsWith("_2");
        // Only STROKE* kinds skip the fill; FILL_STROKE* kinds contain STROKE, so they are both
        // filled and outlined.
        boolean fill = !style.startsWith("STROKE");
        // One diagonal gradient over the whole view, top left to bottom right, so each key's
        // outline shows the part of the colour pair at its position.
        Shader led = mLedColors == null ? null : new LinearGradient(0, 0, getWidth(), getHeight(),
                mLedColors[0], mLedColors[1], Shader.TileMode.CLAMP);
        boolean outline = style.contains("STROKE") || led != null;
        mPaint.setTypeface(mThemeTypeface);
        mPaint.setTextSize(getResources().getDimension(R.dimen.keyboard_label_size) * values.mFontSizeScale);
        // Outline width is 2dp, or 3.5dp for the _2 kinds; on a density-3 screen that is 6 or 10.5
        // pixels.
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density * (second ? 3.5f : 2f));
        for (Key key : mKeyboard.getSortedKeys()) {
            keyFace(key, values);
            if (fill) {
                int color = key.isFunctional() ? mTheme.mFunctionKeyColor : mTheme.mKeyColor;
                // Keeps the key colour's RGB and replaces its alpha: 0xFF336699 becomes
                // 0xA0336699, or 0x60336699 for the _2 kinds; NONE keeps the colour as it is.
                mPaint.setColor(style.equals("NONE") ? color : (color & 0xFFFFFF) | (second ? 0x60000000 : 0xA0000000));
                canvas.drawRoundRect(mKeyRect, radius, radius, mPaint);
            }
            // Set before the outline too; an LED shader takes over from this colour for the stroke
            // only.
            mPaint.setColor(mTheme.mLabelColor);
            if (outline) {
                mPaint.setShader(led);
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawRoundRect(mKeyRect, radius, radius, mPaint);
                // Style and shader are reset so the label is drawn filled, in the plain label
                // colour.
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setShader(null);
            }
            float baseline = mKeyRect.centerY() - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(key.getLabel(mShifted), mKeyRect.centerX(), baseline, mPaint);
        }
        // Leaves the shared paint as the plain path expects, since that path never sets a typeface
        // itself.
        mPaint.setShader(null);
        mPaint.setTypeface(Typeface.DEFAULT);
    }

    /** A font of the app's assets by name, a picked font file by its path, else the default font. */
    private Typeface typefaceOf(String font) {
        // A null or empty name means the default font.
        if (font == null || font.isEmpty()) {
            return Typeface.DEFAULT;
        }
        // Absolute paths are read as font files; a file that can't be loaded throws and falls back
        // to the default.
        if (!font.startsWith("/")) {
            return FontUtils.getTypeface(getContext(), font);
        }
        try {
            return Typeface.createFromFile(font);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }

    /** The LED style's colour pair (led_effect_colors, a pair per style in order); null for NONE. */
    private int[] ledColors(String ledStyle) {
        String[] colors = getResources().getStringArray(R.array.led_effect_colors);
        int index;
        try {
            // Each style owns two neighbouring entries: ordinal 3 reads entries 6 and 7. A name
            // that matches no constant throws and gives no LED.
            index = LedStyleType.valueOf(ledStyle).ordinal() * 2;
        } catch (IllegalArgumentException e) {
            return null;
        }
        // Ordinal 0 never gets an LED, and neither does a pair that reaches past the end: with 8
        // entries, ordinal 3 (entries 6 and 7) is the last one that fits.
        if (index <= 0 || index + 1 >= colors.length) {
            return null;
        }
        return new int[]{Color.parseColor(colors[index]), Color.parseColor(colors[index + 1])};
    }
}
