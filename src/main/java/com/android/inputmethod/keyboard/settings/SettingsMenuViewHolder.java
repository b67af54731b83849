/*
 * View holder for one settings row. The constructor finds the title text view and the icon view in
 * the inflated row, wraps them in a binding and throws if either is missing. bind sets the title
 * and chooses the enabled or disabled icon and styling from SettingsMenu's companion. It then
 * applies the theme and layout refreshes.
 */
package com.android.inputmethod.keyboard.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.views.keyboard.filter.FilterColorIconView;
import com.ixlefen.colorkeyboard.neonled.views.keyboard.filter.FilterColorTextView;

import androidx.viewbinding.ViewBindings;

import databinding.SettingsMenuItemBinding;

public final class SettingsMenuViewHolder extends RecyclerView.ViewHolder {
    private final boolean isTheme;
    private final SettingsMenuItemBinding mBinding;

    public SettingsMenuViewHolder(View itemView, boolean isTheme) {
        super(itemView);
        this.isTheme = isTheme;
        // i holds the id being looked up, so the exception below names whichever view was missing
        // first.
        int i = R.id.tv_title;
        FilterColorTextView filterColorTextView = (FilterColorTextView) ViewBindings.findChildViewById(itemView, R.id.tv_title);
        if (filterColorTextView != null) {
            i = R.id.vIcon;
            FilterColorIconView filterColorIconView = (FilterColorIconView) ViewBindings.findChildViewById(itemView, R.id.vIcon);
            if (filterColorIconView != null) {
                LinearLayout linearLayout = (LinearLayout) itemView;
                this.mBinding = new SettingsMenuItemBinding(filterColorTextView, filterColorIconView);
                // isTheme is passed to the title view here and also gates updateTheme.
                filterColorTextView.setCustom(isTheme);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i)));
    }

    /**
     * Does nothing for holders created with isTheme false. Otherwise it refreshes the title and
     * sets the icon's themeChanged flag before running its themeUpdate.
     */
    private final void updateTheme() {
        if (this.isTheme) {
            this.mBinding.tvTitle.configChanged();
            FilterColorIconView filterColorIconView = this.mBinding.vIcon;
            filterColorIconView.themeChanged = true;
            filterColorIconView.themeUpdate.run();
        }
    }

    public final void bind(SettingsMenu menu) {
        this.mBinding.tvTitle.setText(menu.getTitle());
        this.mBinding.tvTitle.setSelected(true);
        boolean enable = SettingsMenu.Companion.getEnable(menu);
        // A disabled entry gets the disable icon, the simple title style, an unselected icon and
        // the simple icon color.
        if (enable) {
            this.mBinding.vIcon.setIconDrawable(menu.getIconEnable());
        } else {
            this.mBinding.vIcon.setIconDrawable(menu.getIconDisable());
        }
        this.mBinding.tvTitle.setSimple(!enable);
        this.mBinding.vIcon.setSelect(enable);
        this.mBinding.vIcon.setSimpleColor(!enable);
        // The theme and layout refreshes run only after the title, icon and enabled state have all
        // been set.
        updateTheme();
        configChanged();
    }

    public final void configChanged() {
        this.mBinding.vIcon.refreshLayout();
        FilterColorTextView textView = this.mBinding.tvTitle;
        textView.configLayoutChange();
    }

    public final SettingsMenuItemBinding getMBinding() {
        return this.mBinding;
    }
}
