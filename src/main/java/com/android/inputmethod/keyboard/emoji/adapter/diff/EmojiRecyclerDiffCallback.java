/*
 * Diffs two key lists for DiffUtil: keys with the same code are the same item, and an equal label
 * means the row needs no rebind.
 */
package com.android.inputmethod.keyboard.emoji.adapter.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.android.inputmethod.keyboard.Key;

import java.util.List;

public final class EmojiRecyclerDiffCallback extends DiffUtil.Callback {

    private final List<Key> mNewKeys;
    private final List<Key> mOldKeys;

    @SuppressWarnings("unchecked")
    public EmojiRecyclerDiffCallback(List<? extends Key> mOldKeys, List<? extends Key> mNewKeys) {
        // The casts are unchecked, but only get and size are used, so nothing is ever written
        // through them.
        this.mOldKeys = (List<Key>) mOldKeys;
        this.mNewKeys = (List<Key>) mNewKeys;
    }

    @Override
    public final int getOldListSize() {
        return mOldKeys.size();
    }

    @Override
    public final int getNewListSize() {
        return mNewKeys.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Keys that share a code count as the same item even when their labels differ;
        // areContentsTheSame then reports the change.
        return mOldKeys.get(oldItemPosition).getCode() == mNewKeys.get(newItemPosition).getCode();
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        String label = mOldKeys.get(oldItemPosition).getLabel();
        // The old key's label is the receiver and must be non-null; a null new label counts as
        // changed.
        return label.equals(mNewKeys.get(newItemPosition).getLabel());
    }
}
