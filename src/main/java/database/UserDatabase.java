/*
 * Holds two static helpers. One builds the Realtime Database reference of a user's record. The
 * other remembers string values in the app's preferences and reports when they change.
 */
package database;

import android.content.Context;

import app.prefs.PreferenceEditor;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/** The signed-in user's record in the Realtime Database, and remembered values that may change. */
public final class UserDatabase {
    private UserDatabase() {
    }

    /** The user's record: users/<uid>. */
    public static DatabaseReference reference(FirebaseUser user) {
        return FirebaseDatabase.getInstance().getReference("users").child(user.getUid());
    }

    /** Stores value under key and tells whether it differs from the one stored before. */
    public static boolean isValueChanged(Context context, String key, String value) {
        PreferenceEditor prefs = PreferenceEditor.Companion.getInstance(context);
        // The old value is read before putString overwrites it: with "a" stored, the value "b"
        // gives true, and a second call with "b" gives false.
        boolean changed = !value.equals(prefs.getString(key, ""));
        prefs.putString(key, value);
        return changed;
    }
}
