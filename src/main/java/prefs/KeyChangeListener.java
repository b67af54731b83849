package prefs;

import android.content.SharedPreferences;

/** Told of each preference key that PreferenceEditor's preferences change. */
public interface KeyChangeListener {
    void onKeyChangeListener(SharedPreferences sp, String key);
}
