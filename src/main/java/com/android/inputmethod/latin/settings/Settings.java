package com.android.inputmethod.latin.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.android.inputmethod.keyboard.KeyboardTheme;
import com.ixlefen.colorkeyboard.neonled.App;
import com.ixlefen.colorkeyboard.neonled.R;

/**
 * The keyboard settings, read from the app's default preferences. getCurrent() is read again
 * after any preference changes.
 */
public final class Settings implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String PREF_SOUND_ON = "key_sound_press";
    public static final String PREF_VIBRATE_ON = "key_vibrate_press";
    public static final String PREF_SHOW_NUMBER_ROW = "key_show_number_row";
    public static final String PREF_CLIPBOARD_ENABLED = "key_clipboard_enabled";
    public static final String PREF_SOUND_VOLUME = "key_sound_volume";
    public static final String PREF_VIBRATION_DURATION = "key_vibration_duration";
    public static final String PREF_KEY_WIDTH = "key_keyboard_key_width";
    public static final String PREF_KEY_HEIGHT = "key_keyboard_key_height";
    public static final String PREF_FONT_SIZE = "key_keyboard_font_size";
    public static final String PREF_KEYBOARD_HEIGHT = "key_keyboard_height_change";

    public static final Companion Companion = new Companion();
    private static final Settings sInstance = new Settings();

    private Context mContext;
    private SharedPreferences mPrefs;
    private SettingsValues mSettingsValues;

    private Settings() {
    }

    public static Settings getInstance() {
        return sInstance;
    }

    /** Reads the preferences of this context from now on (the input method calls it on create). */
    public static void init(Context context) {
        sInstance.bind(context.getApplicationContext());
    }

    private void bind(Context context) {
        if (mPrefs != null) {
            mPrefs.unregisterOnSharedPreferenceChangeListener(this);
        }
        mContext = context;
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        mPrefs.registerOnSharedPreferenceChangeListener(this);
        mSettingsValues = null;
    }

    public SettingsValues getCurrent() {
        if (mPrefs == null) {
            bind(App.versionInfo.getContext());
        }
        if (mSettingsValues == null) {
            mSettingsValues = new SettingsValues(mPrefs, mContext.getResources(),
                    KeyboardTheme.getKeyboardTheme(mContext).mBackgroundColor);
        }
        return mSettingsValues;
    }

    /** Drops the values read, so the next getCurrent() reads the preferences again. */
    public void onSettingsChanged() {
        mSettingsValues = null;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        onSettingsChanged();
    }

    /** The members reached as Settings.Companion. */
    /** The theme the keyboard draws when none is set: the built-in default. */
    public app.theme.ThemeStyle getThemeEntityDefault() {
        app.theme.ThemeStyle theme = new app.theme.ThemeStyle();
        theme.setName("Default");
        return theme;
    }

    public static final class Companion {
        private Companion() {
        }

        public Settings getInstance() {
            return sInstance;
        }

        public float readDefaultKeypressSoundVolume(Resources res) {
            return res.getInteger(R.integer.config_keypress_sound_volume_percent) / 100f;
        }

        public int readDefaultKeypressVibrationDuration(Resources res) {
            return res.getInteger(R.integer.config_keypress_vibration_duration);
        }
    }
}
