/*
 * Diffs two emoji category snapshots page by page for DiffUtil, with each page being the keyboard
 * at that position. Pages match by keyboard mId and count as unchanged when their sorted keys are
 * equal.
 */
package com.android.inputmethod.keyboard.emoji.adapter.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.android.inputmethod.keyboard.emoji.EmojiCategory;

import java.util.Objects;

public final class EmojiPagerDiffCallback extends DiffUtil.Callback {

    private final EmojiCategory mEmojiCategoryNew;
    private final EmojiCategory mEmojiCategoryOld;

    public EmojiPagerDiffCallback(EmojiCategory mEmojiCategoryOld, EmojiCategory mEmojiCategoryNew) {
        this.mEmojiCategoryOld = mEmojiCategoryOld;
        this.mEmojiCategoryNew = mEmojiCategoryNew;
    }

    @Override
    public final int getOldListSize() {
        return mEmojiCategoryOld.getCategoriesSize();
    }

    @Override
    public final int getNewListSize() {
        return mEmojiCategoryNew.getCategoriesSize();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Objects.equals treats two null ids as the same page.
        return Objects.equals(mEmojiCategoryOld.getKeyboard(oldItemPosition).mId, mEmojiCategoryNew.getKeyboard(newItemPosition).mId);
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Equality follows the equals of whatever getSortedKeys returns, and through it the keys'
        // own equals.
        return mEmojiCategoryOld.getKeyboard(oldItemPosition).getSortedKeys()
                .equals(mEmojiCategoryNew.getKeyboard(newItemPosition).getSortedKeys());
    }
}
