/*
 * Decides and caches which subtype the keyboard types in. getCurrentSubtype fills the cache from
 * the system's current subtype when this input method is the default one, else from an en_US
 * qwerty subtype, then replaces it with the first app-enabled language whenever the cached locale
 * is not among the enabled ones. Enabled languages are read from default shared preferences on
 * every call, so changes on the languages screen apply at the next lookup; onSubtypeChanged and
 * switchToNextEnabledSubtype overwrite the cache and init clears it.
 */
package com.android.inputmethod.latin;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.android.inputmethod.latin.utils.AdditionalSubtypeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The subtype this input method types in: the one the system switched to, else English; once the
 * languages screen has turned languages on (and the system language is not used), one of those.
 */
public final class RichInputMethodManager {
    private static final RichInputMethodManager sInstance = new RichInputMethodManager();

    private Context mContext;
    private InputMethodManager mImm;
    private RichInputMethodSubtype mCurrentSubtype;

    private RichInputMethodManager() {
    }

    /**
     * Must run before lookups: without it mContext and mImm are null, so the en_US fallback is
     * used and no languages count as enabled.
     */
    public static void init(Context context) {
        sInstance.mContext = context.getApplicationContext();
        sInstance.mImm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Clearing the cache makes the next getCurrentSubtype ask the system again.
        sInstance.mCurrentSubtype = null;
    }

    public static RichInputMethodManager getInstance() {
        return sInstance;
    }

    public RichInputMethodSubtype getCurrentSubtype() {
        if (mCurrentSubtype == null) {
            InputMethodSubtype subtype = mImm != null && isThisImeCurrent() ? mImm.getCurrentInputMethodSubtype() : null;
            mCurrentSubtype = new RichInputMethodSubtype(subtype != null ? subtype
                    : AdditionalSubtypeUtils.createAdditionalSubtype("en_US:qwerty"));
        }
        List<InputMethodSubtype> enabled = getEnabledSubtypes();
        // The enabled list overrides the system's choice: when it is non-empty and lacks the
        // current locale, its first entry is taken.
        if (!enabled.isEmpty() && indexOf(enabled, mCurrentSubtype.getLocale()) < 0) {
            mCurrentSubtype = new RichInputMethodSubtype(enabled.get(0));
        }
        return mCurrentSubtype;
    }

    /**
     * The languages turned on in the languages screen (app.util.Analytics.updateLanguages), as
     * subtypes; none while the screen's "use system language" is on.
     */
    private List<InputMethodSubtype> getEnabledSubtypes() {
        ArrayList<InputMethodSubtype> subtypes = new ArrayList<>();
        SharedPreferences prefs = mContext == null ? null : PreferenceManager.getDefaultSharedPreferences(mContext);
        // The system-language switch defaults to on, so with no saved value no languages are
        // enabled.
        if (prefs == null || prefs.getBoolean("key_use_system_language", true)) {
            return subtypes;
        }
        // The preference holds entries separated by commas; empty pieces from an empty value or
        // doubled commas are skipped, so "a,,b" gives two subtypes.
        for (String locale : prefs.getString(app.util.Analytics.KEY_ENABLED_LANGUAGES, "").split(",")) {
            if (!locale.isEmpty()) {
                subtypes.add(AdditionalSubtypeUtils.createAdditionalSubtype(locale));
            }
        }
        return subtypes;
    }

    /** The language key: moves to the next enabled language; false when there is no other one. */
    public boolean switchToNextEnabledSubtype() {
        List<InputMethodSubtype> enabled = getEnabledSubtypes();
        if (enabled.size() < 2) {
            return false;
        }
        // getCurrentSubtype has already put the current locale into the list, so the index is
        // valid; the modulo wraps the last entry to the first: with three enabled and the current
        // at 2, next is (2 + 1) % 3 = 0.
        int next = (indexOf(enabled, getCurrentSubtype().getLocale()) + 1) % enabled.size();
        mCurrentSubtype = new RichInputMethodSubtype(enabled.get(next));
        return true;
    }

    private static int indexOf(List<InputMethodSubtype> subtypes, String locale) {
        for (int i = 0; i < subtypes.size(); i++) {
            // Matches by locale alone, read through the same wrapper as the current subtype's
            // locale.
            if (new RichInputMethodSubtype(subtypes.get(i)).getLocale().equals(locale)) {
                return i;
            }
        }
        return -1;
    }

    /** The system switched this input method to another subtype (LatinIME hears of it). */
    public void onSubtypeChanged(InputMethodSubtype subtype) {
        // A null subtype clears the cache, so the next lookup falls back as it does at start.
        mCurrentSubtype = subtype != null ? new RichInputMethodSubtype(subtype) : null;
    }

    private boolean isThisImeCurrent() {
        if (mContext == null) {
            return false;
        }
        String current = android.provider.Settings.Secure.getString(mContext.getContentResolver(),
                android.provider.Settings.Secure.DEFAULT_INPUT_METHOD);
        // DEFAULT_INPUT_METHOD holds a component name of the form package/class; the prefix check
        // tells whether it belongs to this package.
        return current != null && current.startsWith(mContext.getPackageName() + "/");
    }

    /** The work done off the main thread (BackgroundTask kind 2): the subtype, read from the system. */
    public static Object callInBackground(RichInputMethodManager manager) {
        // Same result as getCurrentSubtype, which may read preferences and system settings.
        return manager.getCurrentSubtype();
    }
}
