/*
 * Static helpers that forward elsewhere. Event logging uses BaseActivity's screen logger when it
 * can and the general analytics logger otherwise. Theme applying goes to MyThemeListener, and font
 * loading goes through FontUtils's cache.
 */
package utils;

import android.app.Activity;
import android.content.Context;

import app.theme.ThemeStyle;
import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity;

import fontui.FontLoadCallback;
import mainhelpers.MyThemeListener;

/** Small helpers of the shared click listener. */
public final class AppUtils {
    private AppUtils() {
    }

    public static void logEvent(Activity activity, String name) {
        if (activity instanceof BaseActivity) {
            BaseActivity.logScreenEvent((BaseActivity) activity, name);
        } else {
            app.analytics.Analytics.logEvent(activity, name);
        }
    }

    /** Makes theme the keyboard's current one. */
    public static void applyTheme(Context context, ThemeStyle theme) {
        MyThemeListener.applyTheme(context, theme);
    }

    /** A colour as #AARRGGBB. */
    public static String colorToString(int color) {
        // Pads to eight hex digits and prints negatives unsigned; 0xFF00FF00 gives #FF00FF00.
        return String.format("#%08X", color);
    }

    /** Loads the font of that file name (from the app's fonts) and hands it to callback. */
    public static void loadFont(String name, Context context, FontLoadCallback callback) {
        // Synchronous: the callback runs on the caller's thread before this returns.
        callback.onFontLoaded(FontUtils.getTypeface(context, name));
    }
}
