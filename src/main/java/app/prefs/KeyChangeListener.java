/*
 * PreferenceEditor wraps it in a SharedPreferences listener that skips notifications with a null
 * key.
 */
package app.prefs;

import android.content.SharedPreferences;

/** Told of every change of the app's preferences while registered with PreferenceEditor. */
public interface KeyChangeListener {
    void onKeyChangeListener(SharedPreferences sharedPreferences, String key);
}
