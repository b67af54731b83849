/*
 * Owns one private preferences file by name and offers a single step that wipes it.
 */
package app.auth.util;

import android.content.Context;

/**
 * The email link sign-in's stored session (the email, the session id and the credential waiting
 * to be linked), kept in its own preferences file.
 */
public class AuthSessionHelper {
    public static final String PREFS_NAME = "email_link_session";

    /** Clears the stored session, so a finished or failed sign-in leaves nothing behind. */
    public static void prepare(Context context) {
        // apply changes the in-memory copy at once and writes to disk in the background, so the
        // call does not block.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
