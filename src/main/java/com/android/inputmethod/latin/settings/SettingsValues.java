/*
 * Reads every keyboard preference once in the constructor into final fields, so a snapshot never
 * changes and Settings builds a new one after each preference change. Size preferences arrive as
 * seek bar positions and go through scale to become multipliers.
 */
package com.android.inputmethod.latin.settings;

import android.content.SharedPreferences;
import android.content.res.Resources;

/** The keyboard settings read once from the preferences; a new object after each change. */
public final class SettingsValues {
    public final boolean mSoundOn;
    public final boolean mVibrateOn;
    public final boolean mShowsNumberRow;
    /**
     * Always false here; no preference is read for it.
     */
    public final boolean mShowsVoiceInputKey;
    /**
     * Boxed, though it is read from a primitive boolean preference whose default is true.
     */
    public final Boolean mClipboardEnabled;
    /** 0..1 */
    public final float mKeypressSoundVolume;
    public final int mKeypressVibrationDuration;
    /** 1 at the default (50) of each seek bar, from 0.5 to 1.5. */
    public final float mKeyWidthScale;
    public final float mKeyHeightScale;
    public final float mFontSizeScale;
    public final float mKeyboardHeightScale;
    public final int colorForBackgroundTheme;

    public SettingsValues(SharedPreferences prefs, Resources res, int backgroundColor) {
        mSoundOn = prefs.getBoolean(Settings.PREF_SOUND_ON, true);
        mVibrateOn = prefs.getBoolean(Settings.PREF_VIBRATE_ON, true);
        mShowsNumberRow = prefs.getBoolean(Settings.PREF_SHOW_NUMBER_ROW, false);
        mShowsVoiceInputKey = false;
        mClipboardEnabled = prefs.getBoolean(Settings.PREF_CLIPBOARD_ENABLED, true);
        // The stored value is a percentage and the resource default is a fraction, so the default
        // is multiplied by 100 to match; a stored 80, for example, gives 0.8.
        mKeypressSoundVolume = prefs.getInt(Settings.PREF_SOUND_VOLUME,
                (int) (Settings.Companion.readDefaultKeypressSoundVolume(res) * 100)) / 100f;
        mKeypressVibrationDuration = prefs.getInt(Settings.PREF_VIBRATION_DURATION,
                Settings.Companion.readDefaultKeypressVibrationDuration(res));
        mKeyWidthScale = scale(prefs.getInt(Settings.PREF_KEY_WIDTH, 50));
        mKeyHeightScale = scale(prefs.getInt(Settings.PREF_KEY_HEIGHT, 50));
        mFontSizeScale = scale(prefs.getInt(Settings.PREF_FONT_SIZE, 50));
        mKeyboardHeightScale = scale(prefs.getInt(Settings.PREF_KEYBOARD_HEIGHT, 50));
        colorForBackgroundTheme = backgroundColor;
    }

    private static float scale(int seekBarValue) {
        // Clamps to 0..100 first, so 0 gives 0.5, 50 gives 1.0, 100 gives 1.5, and an out-of-range
        // 150 still gives 1.5.
        return 0.5f + Math.max(0, Math.min(100, seekBarValue)) / 100f;
    }

    public float getSystemSoundVolume() {
        return mKeypressSoundVolume;
    }
}
