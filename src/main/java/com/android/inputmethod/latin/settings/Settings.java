/*
 * Keeps one Settings instance bound to the app's default shared preferences and caches a
 * SettingsValues snapshot built from them. The snapshot is thrown away whenever any preference
 * changes, so the next getCurrent reads fresh values. getCurrent also binds to the application
 * context if init was never called, and the theme methods call it first so mPrefs is set before
 * they use it. The current theme is stored as Gson JSON in a preference, while the editor's draft
 * lives only in memory in mThemeEntityPreview.
 */
package com.android.inputmethod.latin.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.android.inputmethod.keyboard.KeyboardTheme;
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;
import com.ixlefen.colorkeyboard.neonled.App;
import com.ixlefen.colorkeyboard.neonled.R;

import app.theme.ThemeStyle;

/**
 * The keyboard settings, read from the app's default preferences. getCurrent() is read again
 * after any preference changes.
 */
public final class Settings implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Preference keys read by SettingsValues; the size keys hold seek bar positions from 0 to 100.
     */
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
    /**
     * Created eagerly, so getInstance never returns null, though the instance has no preferences
     * until bind runs.
     */
    private static final Settings sInstance = new Settings();

    private Context mContext;
    private SharedPreferences mPrefs;
    private SettingsValues mSettingsValues;
    /** The LED effect's shift, which LED styles move by. */
    private float mTranslate;

    private Settings() {
    }

    public static Settings getInstance() {
        return sInstance;
    }

    /** Reads the preferences of this context from now on (the input method calls it on create). */
    public static void init(Context context) {
        // The application context is kept rather than the caller's, so this static doesn't hold on
        // to a service or activity.
        sInstance.bind(context.getApplicationContext());
    }

    private void bind(Context context) {
        // Unregisters from the previous preferences, so a second init doesn't leave two listeners
        // firing.
        if (mPrefs != null) {
            mPrefs.unregisterOnSharedPreferenceChangeListener(this);
        }
        mContext = context;
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        mPrefs.registerOnSharedPreferenceChangeListener(this);
        // Clears the snapshot, since it was read from the previous preferences.
        mSettingsValues = null;
    }

    public SettingsValues getCurrent() {
        if (mPrefs == null) {
            // Covers callers that reach settings before init, using the context App stored in
            // onCreate.
            bind(App.versionInfo.getContext());
        }
        if (mSettingsValues == null) {
            // The snapshot includes the current keyboard theme's background colour, read at the
            // moment the snapshot is built.
            mSettingsValues = new SettingsValues(mPrefs, mContext.getResources(),
                    KeyboardTheme.getKeyboardTheme(mContext).mBackgroundColor);
        }
        return mSettingsValues;
    }

    public float getMTranslate() {
        return mTranslate;
    }

    public void setMTranslate(float translate) {
        mTranslate = translate;
    }

    /** Drops the values read, so the next getCurrent() reads the preferences again. */
    public void onSettingsChanged() {
        mSettingsValues = null;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Any key, including the theme JSON, invalidates the whole snapshot.
        onSettingsChanged();
    }

    // ---- the theme the keyboard draws (editor helper) ----
    public static final String PREF_CURRENT_THEME_JSON = "key_current_theme_json";
    private app.theme.ThemeStyle mThemeEntityPreview;

    /** The current theme: the one stored as JSON under key_current_theme_json, else the default. */
    public app.theme.ThemeStyle getThemeEntity() {
        return getThemeEntity(false);
    }

    /**
     * With preview true, the draft the theme editor changes (one object, made from the current
     * theme on first use); otherwise the current theme.
     */
    public app.theme.ThemeStyle getThemeEntity(boolean preview) {
        if (preview) {
            // The draft is copied once from the stored theme and then edited in place until
            // setThemeEntityPreview(null) drops it.
            if (mThemeEntityPreview == null) {
                mThemeEntityPreview = getThemeEntity(false).copy();
            }
            return mThemeEntityPreview;
        }
        getCurrent();
        // Parses a new object on every call, so changes made to the returned theme are lost unless
        // they are passed to setThemeEntity.
        String json = mPrefs.getString(PREF_CURRENT_THEME_JSON, "");
        app.theme.ThemeStyle theme = null;
        if (json != null && json.length() > 0) {
            try {
                theme = new com.google.gson.Gson().fromJson(json, app.theme.ThemeStyle.class);
            } catch (RuntimeException e) {
                theme = null;
            }
        }
        if (theme == null) {
            theme = getThemeEntityDefault();
        }
        // Resolved on every read, whether parsed or default, so derived values are always ready
        // for the caller.
        theme.resolveValues();
        return theme;
    }

    /** Sets the editor's draft; null drops it, so the next draft starts from the current theme. */
    public void setThemeEntityPreview(app.theme.ThemeStyle theme) {
        mThemeEntityPreview = theme;
        if (theme != null) {
            theme.resolveValues();
        }
    }

    /** Stores the theme as the current one. */
    public void setThemeEntity(app.theme.ThemeStyle theme) {
        // Makes sure mPrefs is bound before writing; apply writes asynchronously, and the change
        // listener then clears the snapshot.
        getCurrent();
        mPrefs.edit().putString(PREF_CURRENT_THEME_JSON, new com.google.gson.Gson().toJson(theme)).apply();
    }

    /** The built-in theme: a black background with a colour key style. */
    public app.theme.ThemeStyle getThemeEntityDefault() {
        app.theme.ThemeStyle theme = new app.theme.ThemeStyle();
        theme.setName("Default");
        theme.setBackgroundTypeName("COLOR");
        theme.setBackground("#FF000000");
        theme.setStyleKey("NONE");
        theme.setStyleLed("NONE");
        theme.setFunBackgroundKeyTypeName("NONE");
        theme.setFunLabelKeyTypeName("NONE");
        theme.setSound("default_sound");
        theme.resolveValues();
        return theme;
    }

    /** The members reached as Settings.Companion. */
    public static final class Companion {
        private Companion() {
        }

        public Settings getInstance() {
            return sInstance;
        }

        public float readDefaultKeypressSoundVolume(Resources res) {
            // The resource holds a percentage, so for example 80 becomes 0.8.
            return res.getInteger(R.integer.config_keypress_sound_volume_percent) / 100f;
        }

        public int readDefaultKeypressVibrationDuration(Resources res) {
            return res.getInteger(R.integer.config_keypress_vibration_duration);
        }
    }
}
