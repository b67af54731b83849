package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.text.HtmlCompat;

import app.prefs.PreferenceEditor;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixlefen.colorkeyboard.neonled.R;

/** The app's analytics and helper calls, shared by every screen. */
public final class Analytics {
    public static final byte[] KEY_BYTES = new byte[0];
    public static final byte[] data = KEY_BYTES;

    private Analytics() {
    }

    public static void logEvent(Context context, String name, Bundle bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle);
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

    /** Opens a link in the browser; a link that no app can open is printed and dropped. */
    public static void openLink(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Opens a new mail about the app (the user picks the mail app and the address). */
    public static void sendFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
