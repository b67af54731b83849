/*
 * Passes preference changes to a BaseFragment owner's onKeyChanged. It is a standalone alternative
 * to the fragment's own listener.
 */
package app.ui;

import android.content.SharedPreferences;

/** A preference listener of a settings page (kind 2: the sound page hears the changed key). */
public final class PreferenceKeyListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Object owner;
    public final int kind;

    public PreferenceKeyListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Only BaseFragment owners receive the key. A null key, sent when preferences are cleared,
        // and owners of other types are ignored.
        if (key != null && owner instanceof BaseFragment) {
            ((BaseFragment) owner).onKeyChanged(key);
        }
    }
}
