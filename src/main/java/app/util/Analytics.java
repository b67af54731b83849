/*
 * Static helpers for the data loader. They find this app's input method among the system's, read a
 * subtype's locale, and save the enabled language locales as one comma-separated string in the
 * app's default preferences, where the keyboard side reads them.
 */
package app.util;

import android.content.Context;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import java.util.ArrayList;
import java.util.List;

import app.theme.LanguageEntity;

/** Helpers of the data loader: assets, the keyboard's input method and its languages. */
public final class Analytics {
    /** Where the keyboard finds the languages turned on in the languages screen (locales, comma separated). */
    public static final String KEY_ENABLED_LANGUAGES = "key_enabled_languages";

    private Analytics() {
    }

    /**
     * The seed assets are encoded and not part of this build; nothing is decoded here, so every
     * seed reads as an empty list.
     */
    public static String decodeAsset(Context context, String encoded) {
        return "[]";
    }

    /** This app's input method as the system lists it, or null. */
    public static InputMethodInfo findInputMethod(Context context) {
        // getSystemService can return null, and then no input method is reported.
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) return null;
        for (InputMethodInfo info : manager.getInputMethodList()) {
            // Matches on package name and returns the first input method from this app.
            if (info.getPackageName().equals(context.getPackageName())) return info;
        }
        return null;
    }

    /** The subtype's locale, e.g. "en_US"; "" when it has none. */
    @SuppressWarnings("deprecation")
    public static String getSubtypeKey(InputMethodSubtype subtype) {
        // Both a null subtype and a subtype without a locale give "".
        String locale = subtype == null ? null : subtype.getLocale();
        return locale == null ? "" : locale;
    }

    /** Hands the keyboard the locales of the enabled languages. */
    public static void updateLanguages(List languages, Boolean fromSubtypes) {
        Context context = com.ixlefen.colorkeyboard.neonled.App.getAppContext();
        // Without an application context there is nowhere to save, so the call does nothing.
        if (context == null) return;
        ArrayList<String> enabled = new ArrayList<>();
        for (Object item : languages) {
            // Every item must be a LanguageEntity, or the cast throws ClassCastException.
            LanguageEntity language = (LanguageEntity) item;
            // Order is kept. For example, en_US on, fr_FR off and vi_VN on give "en_US,vi_VN".
            if (language.isEnable) enabled.add(language.locale);
        }
        // packageName + "_preferences" is the file that
        // PreferenceManager.getDefaultSharedPreferences uses, so listeners registered by
        // BaseFragment.settings() hear this change.
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString(KEY_ENABLED_LANGUAGES, String.join(",", enabled)).apply();
    }
}
