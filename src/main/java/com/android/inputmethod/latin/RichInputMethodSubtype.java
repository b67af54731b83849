/*
 * Wraps a platform input method subtype so callers get its locale through SubtypeLocaleUtils,
 * which maps a null subtype to en_US and prefers the language tag over the older locale string.
 */
package com.android.inputmethod.latin;

import android.view.inputmethod.InputMethodSubtype;

import com.android.inputmethod.latin.utils.SubtypeLocaleUtils;

/** A subtype of this input method, with its locale at hand. */
public final class RichInputMethodSubtype {
    private final InputMethodSubtype mSubtype;

    public RichInputMethodSubtype(InputMethodSubtype subtype) {
        mSubtype = subtype;
    }

    public InputMethodSubtype getRawSubtype() {
        return mSubtype;
    }

    public String getLocale() {
        return SubtypeLocaleUtils.getLocale(mSubtype);
    }

    /** Korean subtypes type through the two-set Hangul composer. */
    public boolean isKorean() {
        // Matches any locale starting with "ko", so both "ko" and "ko_KR" count as Korean.
        return getLocale().startsWith("ko");
    }
}
