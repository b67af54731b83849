package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.text.HtmlCompat;

import app.prefs.PreferenceEditor;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's analytics and helper calls, shared by every screen. */
public final class Analytics {
    public static final byte[] KEY_BYTES = new byte[0];

    private Analytics() {
    }

    public static void logEvent(Context context, String name, Bundle bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle);
    }

    /** A click on a screen, logged as an event with no parameters. */
    public static void logClickEvent(Context context, String name) {
        logEvent(context, name, new Bundle());
    }

    /** Whether this app's keyboard is turned on in the system's input-method settings. */
    public static boolean isImeEnabled(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (info.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** Whether this app's keyboard is the selected (current) input method. */
    public static boolean isImeSelected(Context context) {
        String current = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        return current != null && current.startsWith(context.getPackageName() + "/");
    }

    /** Remembers that something happened, under the given preference key. */
    public static void saveFlag(Context context, String key) {
        PreferenceEditor.Companion.getInstance(context).putBoolean(key, true);
    }

    /** Text with simple HTML styling (bold, colours, line breaks) as shown in the app's dialogs. */
    public static CharSequence styleText(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
