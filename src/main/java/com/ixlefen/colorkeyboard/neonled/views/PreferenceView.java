/*
 * Builds a settings row in code and tells a listener when the user, not the code, changes its
 * check box. All child views are made once in the constructor and exposed through binding. The
 * layout attributes set the title, summary, icon and whether the check box shows. The
 * settingCheckbox flag tells the two kinds of change apart: setCheckbox raises it around its own
 * setChecked, and the check box listener stays quiet while it is up. Every row has a check box,
 * GONE when not asked for, so binding.checkBox is never null once built.
 */
package com.ixlefen.colorkeyboard.neonled.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.ixlefen.colorkeyboard.neonled.R;

import preference.PreferenceChangeListener;

/**
 * A settings row: an icon, a title, a summary below it and, if the layout asks for one
 * (app:pv_checkbox), a check box at the end. A tap on a row with a check box toggles it. The
 * listener hears only the user's changes, not setCheckbox.
 */
public class PreferenceView extends LinearLayout {

    /** The row's child views. */
    public static final class Binding {
        public final ImageView icon;
        public final TextView title;
        public final TextView summary;
        public final CheckBox checkBox;

        Binding(ImageView icon, TextView title, TextView summary, CheckBox checkBox) {
            this.icon = icon;
            this.title = title;
            this.summary = summary;
            this.checkBox = checkBox;
        }
    }

    /**
     * Assigned partway through the constructor and null before that, which is why setEnabled
     * checks it.
     */
    public final Binding binding;
    /**
     * Public, so it can be set directly or through setOnCheckBoxListener; while it is null,
     * changes go unheard.
     */
    public PreferenceChangeListener changeListener;
    /**
     * True only inside setCheckbox; the check box listener reads it to skip changes made in code.
     */
    private boolean settingCheckbox;

    public PreferenceView(Context context) {
        this(context, null);
    }

    public PreferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // At density 2 this gives 24 px of padding and, below, a 48 px icon.
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);

        ImageView icon = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(dp(24), dp(24));
        iconParams.setMarginEnd(pad);
        addView(icon, iconParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        RGBTextView title = new RGBTextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView summary = new TextView(context);
        summary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        texts.addView(title);
        texts.addView(summary);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        CheckBox checkBox = new AppCompatCheckBox(context);
        // Added even when unused so binding always holds a check box; its visibility is decided
        // below.
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        binding = new Binding(icon, title, summary, checkBox);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PreferenceView);
        try {
            title.setText(a.getString(R.styleable.PreferenceView_pv_title));
            setSummary(a.getString(R.styleable.PreferenceView_pv_summary));
            Drawable drawable = a.getDrawable(R.styleable.PreferenceView_pv_icon);
            icon.setImageDrawable(drawable);
            // A row with no icon attribute hides the icon, so its space and end margin are dropped
            // and the texts start at the padding.
            icon.setVisibility(drawable == null ? GONE : VISIBLE);
            boolean hasCheckbox = a.getBoolean(R.styleable.PreferenceView_pv_checkbox, false);
            checkBox.setVisibility(hasCheckbox ? VISIBLE : GONE);
            if (hasCheckbox) {
                // Only rows with a check box react to a tap on the row. toggle flips the state,
                // which fires the listener below as a user change.
                setOnClickListener(v -> checkBox.toggle());
            }
        } finally {
            a.recycle();
        }
        // Fires on every change of state, whether from a tap on the box or on the row. Changes
        // made inside setCheckbox are dropped by the flag.
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            if (!settingCheckbox && changeListener != null) {
                changeListener.onCheckedChange(checked);
            }
        });
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 12 dp at density 1.5 is 18 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Shows the stored state; the listener is not told. */
    public void setCheckbox(boolean checked) {
        settingCheckbox = true;
        // setChecked calls the change listener synchronously while the flag is up, so
        // changeListener is not called. Setting the state it already has fires nothing at all.
        binding.checkBox.setChecked(checked);
        settingCheckbox = false;
    }

    public void setOnCheckBoxListener(PreferenceChangeListener listener) {
        this.changeListener = listener;
    }

    /** An empty summary hides the summary line. */
    public void setSummary(String summary) {
        binding.summary.setText(summary);
        // isEmpty treats null and "" alike, so a row without a summary attribute has no summary
        // line.
        binding.summary.setVisibility(TextUtils.isEmpty(summary) ? GONE : VISIBLE);
    }

    /** A disabled row is dimmed and takes no taps, its check box included. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (binding != null) {
            // Disabling the row does not disable its children, so the check box is set here too.
            // binding is null only if this runs before the constructor assigns it.
            binding.checkBox.setEnabled(enabled);
        }
        setAlpha(enabled ? 1f : 0.5f);
    }
}
