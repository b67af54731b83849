/*
 * Finds the views of activity_show_keyboard once, at inflation, and keeps them in final fields so
 * the screen reads them without further lookups.
 */
package com.ixlefen.colorkeyboard.neonled.ui.main.showkeyboard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlefen.colorkeyboard.neonled.R;

/** The views of activity_show_keyboard. */
public final class ShowKeyboardBinding {
    public final View root;
    public final View imgBack;
    public final ImageView imgPreview;
    public final TextView tvThemeName;
    public final EditText edtTry;
    public final View nativeAdView;

    private ShowKeyboardBinding(View root) {
        this.root = root;
        imgBack = root.findViewById(R.id.img_back);
        imgPreview = root.findViewById(R.id.img_theme);
        tvThemeName = root.findViewById(R.id.tv_title);
        edtTry = root.findViewById(R.id.edt_try_keyboard);
        // findViewById gives null for an id the layout lacks, so a field here is null if its view
        // is missing.
        nativeAdView = root.findViewById(R.id.native_ad);
    }

    public static ShowKeyboardBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes are not applied here; the
        // caller attaches the root.
        return new ShowKeyboardBinding(inflater.inflate(R.layout.activity_show_keyboard, null, false));
    }
}
