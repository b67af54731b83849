package com.android.inputmethod.latin;

import android.content.SharedPreferences;

/** A preference listener of a settings page (kind 2: the sound page hears the changed key). */
public final class a_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key != null && owner instanceof app.ui.BaseFragment) {
            ((app.ui.BaseFragment) owner).onKeyChanged(key);
        }
    }
}
