package com.android.inputmethod.latin;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.android.inputmethod.latin.utils.AdditionalSubtypeUtils;

/** The subtype this input method types in: the one the system switched to, else English. */
public final class RichInputMethodManager {
    private static final RichInputMethodManager sInstance = new RichInputMethodManager();

    private Context mContext;
    private InputMethodManager mImm;
    private RichInputMethodSubtype mCurrentSubtype;

    private RichInputMethodManager() {
    }

    public static void init(Context context) {
        sInstance.mContext = context.getApplicationContext();
        sInstance.mImm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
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
        return mCurrentSubtype;
    }

    /** The system switched this input method to another subtype (LatinIME hears of it). */
    public void onSubtypeChanged(InputMethodSubtype subtype) {
        mCurrentSubtype = subtype != null ? new RichInputMethodSubtype(subtype) : null;
    }

    private boolean isThisImeCurrent() {
        if (mContext == null) {
            return false;
        }
        String current = android.provider.Settings.Secure.getString(mContext.getContentResolver(),
                android.provider.Settings.Secure.DEFAULT_INPUT_METHOD);
        return current != null && current.startsWith(mContext.getPackageName() + "/");
    }

    /** The work done off the main thread (BackgroundTask kind 2): the subtype, read from the system. */
    public static Object callInBackground(RichInputMethodManager manager) {
        return manager.getCurrentSubtype();
    }
}
