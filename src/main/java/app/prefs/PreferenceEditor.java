package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/** The app's preferences: one SharedPreferences file, read and written by key. */
public final class PreferenceEditor {
    public static final Companion Companion = new Companion();
    private static PreferenceEditor instance;

    public final SharedPreferences preferences;
    private final HashMap<KeyChangeListener, SharedPreferences.OnSharedPreferenceChangeListener> listeners = new HashMap<>();

    private PreferenceEditor(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static final class Companion {
        public synchronized PreferenceEditor getInstance(Context context) {
            if (instance == null) {
                instance = new PreferenceEditor(context.getApplicationContext());
            }
            return instance;
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void registerListener(KeyChangeListener listener) {
        SharedPreferences.OnSharedPreferenceChangeListener l = listener::onKeyChangeListener;
        listeners.put(listener, l);
        preferences.registerOnSharedPreferenceChangeListener(l);
    }

    public void unregisterListener(KeyChangeListener listener) {
        SharedPreferences.OnSharedPreferenceChangeListener l = listeners.remove(listener);
        if (l != null) {
            preferences.unregisterOnSharedPreferenceChangeListener(l);
        }
    }
}
