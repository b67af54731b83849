/*
 * A stateless, instance-level front for the static PreferenceEditor.getInstance, so a caller
 * holding a loader object gets the same per-application instance.
 */
package app.storage;

import android.content.Context;

import app.prefs.PreferenceEditor;

/** Hands out the app's preferences for a context. */
public final class PrefsLoader {
    public PreferenceEditor getInstance(Context context) {
        return PreferenceEditor.Companion.getInstance(context);
    }
}
