/*
 * Converts a subtype to a "locale:layout" string for preference storage and back again. It builds
 * the subtype with the same KeyboardLayoutSet extra value that SubtypeLocaleUtils reads.
 */
package com.android.inputmethod.latin.utils;

import android.view.inputmethod.InputMethodSubtype;

/** Subtypes kept in a preference as "locale:layout" (e.g. "ko:qwerty"). */
public final class AdditionalSubtypeUtils {
    private static final String SEPARATOR = ":";

    private AdditionalSubtypeUtils() {
    }

    public static String getPrefSubtype(InputMethodSubtype subtype) {
        return SubtypeLocaleUtils.getLocale(subtype) + SEPARATOR + SubtypeLocaleUtils.getKeyboardLayoutSetName(subtype);
    }

    public static InputMethodSubtype createAdditionalSubtype(String prefSubtype) {
        // A limit of 2 splits at the first colon only: "ko:qwerty" gives ko and qwerty, "en_US"
        // has no layout, and "a:b:c" keeps "b:c" as the layout.
        String[] parts = prefSubtype.split(SEPARATOR, 2);
        String locale = parts[0];
        // A missing or empty layout, as in "en_US" or "en_US:", falls back to qwerty.
        String layout = parts.length > 1 && !parts[1].isEmpty() ? parts[1] : SubtypeLocaleUtils.DEFAULT_LAYOUT;
        // The language tag uses hyphens, so "en_US" becomes "en-US", which getLocale turns back
        // into "en_US".
        return new InputMethodSubtype.InputMethodSubtypeBuilder()
                .setSubtypeLocale(locale)
                .setLanguageTag(locale.replace('_', '-'))
                .setSubtypeMode("keyboard")
                .setSubtypeExtraValue(SubtypeLocaleUtils.KEYBOARD_LAYOUT_SET + "=" + layout)
                .setIsAuxiliary(false)
                .build();
    }
}
