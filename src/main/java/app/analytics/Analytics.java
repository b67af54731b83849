/*
 * Stateless static helpers used across screens: Firebase Analytics events, checks of the system
 * input-method settings, and preference writes that double as app-wide signals. It also covers
 * HTML text for dialogs, Realtime Database paths keyed by the user's uid, size helpers for the
 * keyboard panels, and intents for links and feedback mail. The size helpers resolve to two
 * measures, the display width and the letter keyboard's height, so panels follow the keyboard once
 * it is laid out.
 */
package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.text.HtmlCompat;

import app.theme.ThemeStyle;

import com.android.inputmethod.keyboard.Keyboard;
import com.android.inputmethod.keyboard.KeyboardSwitcher;

import app.prefs.PreferenceEditor;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ixlefen.colorkeyboard.neonled.R;

/** The app's analytics and helper calls, shared by every screen. */
public final class Analytics {
    public static final byte[] KEY_BYTES = new byte[0];
    /** The same holder under the names the account code reads. */
    public static final byte[] key = KEY_BYTES;
    public static final byte[] DATA = KEY_BYTES;
    public static final byte[] data = KEY_BYTES;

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
        // Matches by package name only, so any input method in this package counts as enabled.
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
        // DEFAULT_INPUT_METHOD holds an id of the form package/class. The trailing slash stops a
        // package whose name only begins with ours from matching, e.g. pkg.two/.Ime against pkg. A
        // null value, with no input method chosen, gives false.
        return current != null && current.startsWith(context.getPackageName() + "/");
    }

    /** Remembers that something happened, under the given preference key. */
    public static void saveFlag(Context context, String key) {
        // Writes true each time; no call in this class clears it.
        PreferenceEditor.Companion.getInstance(context).putBoolean(key, true);
    }

    /** Text with simple HTML styling (bold, colours, line breaks) as shown in the app's dialogs. */
    public static CharSequence styleText(String html) {
        // LEGACY mode separates block elements such as paragraphs with blank lines.
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /** styleText under the name SlidePagerAdapter uses. */
    public static CharSequence toDisplayText(String html) {
        return styleText(html);
    }

    // ---- account ----

    /**
     * Posts an app event through the preferences: the key gets a new value, so every screen
     * listening to preference changes is told of the key (e.g. key_data_user_change).
     */
    public static void logEvent(Context context, String event) {
        // Unlike the three-argument logEvent, this overload sends nothing to Firebase Analytics.
        // System.nanoTime gives a new string in practice on each call, so listeners are told even
        // when the same event is posted twice in a row.
        PreferenceEditor.Companion.getInstance(context).putString(event, String.valueOf(System.nanoTime()));
    }

    /** The user's record (an AccUser) in the Realtime Database: users/<uid>. */
    public static DatabaseReference userReference(FirebaseUser user) {
        // user must not be null, because its uid is read here.
        return FirebaseDatabase.getInstance().getReference("users").child(user.getUid());
    }

    /** The user's account node, whose child "data" holds the daily check-in (an AccCheckIn). */
    public static DatabaseReference accountReference(FirebaseUser user) {
        // Uses the same uid key as userReference, under accounts instead of users, so both records
        // of one user share an id.
        return FirebaseDatabase.getInstance().getReference("accounts").child(user.getUid());
    }

    /** The display's width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The height of the keyboard's screen: what the letter keyboard takes, which its panels take in its place. */
    public static int getScreenHeight(Context context) {
        // Returns the keyboard height, not the display height: e.g. a laid-out keyboard occupying
        // 700 px gives 700 even on a 2400 px display.
        return getKeyboardHeight(context);
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int screenHeight(Context context) {
        return getScreenHeight(context);
    }

    public static int getKeyboardWidth(Context context) {
        return getScreenWidth(context);
    }

    /** The letter keyboard's height, or before it is laid out a third of the display. */
    public static int getKeyboardHeight(Context context) {
        Keyboard keyboard = KeyboardSwitcher.getInstance().getKeyboard();
        // The fallback uses integer division: a 2400 px display gives 800, and 2401 px also gives
        // 800.
        return keyboard != null ? keyboard.mOccupiedHeight : context.getResources().getDisplayMetrics().heightPixels / 3;
    }

    /** A panel's strip of tabs above or below its pages: the keyboard's width, 40dp high. */
    public static int getContainerWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getContainerHeight(Context context) {
        // 40dp in pixels, rounded: density 1.33 gives 53.2, which rounds to 53.
        return Math.round(40 * context.getResources().getDisplayMetrics().density);
    }

    /** The whole height a panel takes: the keyboard's. */
    public static int getTotalHeight(Context context) {
        return getKeyboardHeight(context);
    }

    public static void logThemeSelected(Context context, ThemeStyle theme) {
        Bundle bundle = new Bundle();
        bundle.putInt("theme_id", theme.getInternalId());
        bundle.putString("theme_name", theme.getName());
        logEvent(context, "keyboard_theme_selected", bundle);
    }

    /** Opens a link in the browser; a link that no app can open is printed and dropped. */
    public static void openLink(Context context, String url) {
        try {
            // Any exception, including ActivityNotFoundException when no app handles the link, is
            // printed, and the method returns normally either way.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Opens a new mail about the app (the user picks the mail app and the address). */
    public static void sendFeedback(Context context) {
        // The bare mailto: URI limits the choice to mail apps and leaves the recipient empty; the
        // subject is the app's name.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
