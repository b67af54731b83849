/*
 * Shows one emoji key as a single TextView cell, colouring the text from the current settings and
 * setting the key's label each time it is bound.
 */
package com.android.inputmethod.keyboard.emoji.adapter.holder;

import binding.EmojiRecyclerBinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.latin.settings.Settings;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiRecyclerHolder extends RecyclerView.ViewHolder {
    private final EmojiRecyclerBinding mBinding;

    public EmojiRecyclerHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");

        // The item view must itself be the TextView, because the binding wraps it directly.
        this.mBinding = new EmojiRecyclerBinding((TextView) itemView);
    }

    public final void bind(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The colour is read on every bind, so a theme change reaches each cell as it is rebound.
        mBinding.textView.setTextColor(Settings.Companion.getInstance().getCurrent().colorForBackgroundTheme);
        mBinding.textView.setText(key.getLabel());
    }
}
