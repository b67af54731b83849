/*
 * Builds its row in code: an icon, then a vertical pair of title and subtitle that takes the rest
 * of the width. The three attributes fill these once, at construction, and the public fields let a
 * screen change them later. The title is an RGBTextView, so it gets the moving gradient while the
 * subtitle stays plain.
 */
package com.ixlefen.colorkeyboard.neonled.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlefen.colorkeyboard.neonled.R;

/**
 * A card for another app of the maker in the settings list: its icon (app:as_icon), name
 * (app:as_title) and a line about it (app:as_subtitle). The screen sets what a tap does.
 */
public class MyAppStoreView extends LinearLayout {
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    public MyAppStoreView(Context context) {
        // With null attrs no attribute is found, so the icon and both texts start empty.
        this(context, null);
    }

    public MyAppStoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Sizes are converted from dp by hand. At density 3, the 12 dp padding becomes 36 px and
        // the icon 120 px square.
        float density = getResources().getDisplayMetrics().density;
        int pad = Math.round(12 * density);
        setPadding(pad, pad, pad, pad);
        icon = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(Math.round(40 * density), Math.round(40 * density));
        iconParams.setMarginEnd(pad);
        addView(icon, iconParams);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        title = new RGBTextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        subtitle = new TextView(context);
        subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        texts.addView(title);
        texts.addView(subtitle);
        // Width 0 with weight 1 gives the texts all the width left after the icon and padding.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyAppStoreView);
        try {
            // A missing attribute reads as null, leaving no image or empty text.
            icon.setImageDrawable(a.getDrawable(R.styleable.MyAppStoreView_as_icon));
            title.setText(a.getString(R.styleable.MyAppStoreView_as_title));
            subtitle.setText(a.getString(R.styleable.MyAppStoreView_as_subtitle));
        } finally {
            // Recycled in finally so the TypedArray returns to the pool even if reading an
            // attribute throws.
            a.recycle();
        }
    }
}
