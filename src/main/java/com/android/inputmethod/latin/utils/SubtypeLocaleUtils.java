/*
 * Extracts the layout name and locale from a subtype, with defaults when the subtype or its values
 * are missing, so callers never get null.
 */
package com.android.inputmethod.latin.utils;

import android.view.inputmethod.InputMethodSubtype;

/** Reads what res/xml/method.xml puts in a subtype. */
public final class SubtypeLocaleUtils {
    public static final String KEYBOARD_LAYOUT_SET = "KeyboardLayoutSet";
    public static final String DEFAULT_LAYOUT = "qwerty";

    private SubtypeLocaleUtils() {
    }

    /** The KeyboardLayoutSet=NAME of the subtype's extra value: the layout res/xml/keyboard_layout_set_NAME. */
    public static String getKeyboardLayoutSetName(InputMethodSubtype subtype) {
        String name = subtype != null ? subtype.getExtraValueOf(KEYBOARD_LAYOUT_SET) : null;
        // An extra value with no KeyboardLayoutSet key, or an empty one, gives qwerty.
        return name == null || name.isEmpty() ? DEFAULT_LAYOUT : name;
    }

    public static String getLocale(InputMethodSubtype subtype) {
        if (subtype == null) {
            return "en_US";
        }
        String tag = subtype.getLanguageTag();
        // Prefers the language tag with hyphens turned into underscores, so "ko-KR" gives "ko_KR";
        // an empty tag falls back to the subtype's locale string.
        return tag != null && !tag.isEmpty() ? tag.replace('-', '_') : subtype.getLocale();
    }
}
