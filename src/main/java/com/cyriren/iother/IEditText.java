/*
 * Sets an edit field's typeface from layout attributes. All constructors reach the three-argument
 * one. After the AppCompat setup, and only with attributes, it takes index 2 as a font family
 * string and index 1 as its style, or index 0 as a font value when the string is empty. It loads
 * that through FontHelper and applies it with android:textStyle. Failures are logged and the
 * default font stays.
 */
package com.cyriren.iother;

import widgets.FontHelper;
import widgets.StyleableAttrs;

import analytics.AdAnalytics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class IEditText extends AppCompatEditText {

    public IEditText(Context context) {
        this(context, null, 6, 0);
    }

    public IEditText(Context context, AttributeSet attrs) {
        // Mask 4 gives 4 & 2 = 0, so the layout's attributes pass through.
        this(context, attrs, 4, 0);
    }

    // Bit 2 of defaultsMask drops the attribute set.
    public IEditText(Context context, AttributeSet attrs, int defaultsMask, int marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, 2130969075);
    }

    public IEditText(
            Context context,
            AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            try {
                int textStyle = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0);
                TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.IEDITTEXT);
                String string = array.getString(2);
                Typeface typeface;
                if (string != null && string.length() != 0) {
                    // -1 is the value handed on when no font style attribute is set.
                    int fontStyle = array.getInt(1, -1);
                    // Given back to the pool once read, before the font load that may throw.
                    array.recycle();
                    typeface = FontHelper.INSTANCE.loadFamily(context, fontStyle, string);
                } else {
                    int fontId = array.getInt(0, -1);
                    array.recycle();
                    typeface = FontHelper.INSTANCE.loadResource(context, fontId);
                }
                // No typeface from FontHelper means the field keeps its inherited font.
                if (typeface != null) {
                    setTypeface(typeface, textStyle);
                }
            } catch (Exception e) {
                AdAnalytics.logException(e);
            }
        }
    }
}
