/*
 * Supplies one RecyclerView page per emoji category, binding each page to the keyboard the
 * category returns for that position. Data arrives through updateData, which also takes keyboard 0
 * as the recents keyboard. Until that call the adapter reports zero pages and the recent-key
 * methods do nothing. A key click on a page is first recorded as recent, then passed to the
 * external listener as a release, and finally the pending recents are flushed.
 */
package com.android.inputmethod.keyboard.emoji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.emoji.DynamicGridKeyboard;
import com.android.inputmethod.keyboard.emoji.EmojiCategory;
import com.android.inputmethod.keyboard.emoji.adapter.holder.EmojiPagerHolder;

public final class EmojiPageAdapter extends RecyclerView.Adapter<EmojiPagerHolder> implements EmojiPagerHolder.OnEmojiKeyPagerListener {

    private final LayoutInflater inflater;
    private DynamicGridKeyboard mRecentsKeyboard;
    private EmojiCategory mEmojiCategory;
    private OnKeyEventListener mListener;

    public EmojiPageAdapter(Context mContext) {
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public final EmojiPagerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // layout of one emoji page
        View inflate = inflater.inflate(2131624030, parent, false);
        EmojiPagerHolder emojiPagerHolder = new EmojiPagerHolder(inflate);
        // Registers the adapter with each holder so that clicks on a page come back through
        // OnEmojiKeyPagerClick.
        emojiPagerHolder.setListener(this);
        return emojiPagerHolder;
    }

    @Override
    public final void onBindViewHolder(EmojiPagerHolder emojiPagerHolder, int position) {
        if (mEmojiCategory != null) {
            // With no category set, nothing is bound and the holder keeps whatever content it
            // showed before.
            emojiPagerHolder.bind(mEmojiCategory.getKeyboardFromPagePosition(position));
        }
    }

    public final void addRecentKey(Key key) {
        if (mRecentsKeyboard != null) {
            mRecentsKeyboard.addKeyFirst(key);
        }
    }

    @Override
    public final void OnEmojiKeyPagerClick(Key key) {
        // The key is queued in recents before the listener runs and flushed only after it returns.
        addRecentKey(key);
        if (mListener != null) {
            mListener.onReleaseKey(key);
        }
        flushPendingRecentKeys();
    }

    public final void flushPendingRecentKeys() {
        if (mRecentsKeyboard != null) {
            mRecentsKeyboard.flushPendingRecentKeys();
        }
    }

    public final void loadingRecentKeys() {
    }

    @Override
    public final int getItemCount() {
        if (mEmojiCategory != null) {
            return mEmojiCategory.getCategoriesSize();
        }
        return 0;
    }

    public final void setListener(OnKeyEventListener onKeyEventListener) {
        mListener = onKeyEventListener;
    }

    public final void updateData(EmojiCategory emojiCategory) {
        mEmojiCategory = emojiCategory;
        // Keyboard 0 is taken as the recents page. No change notification is sent here, so the
        // caller must refresh the adapter before the new page count shows; a null category throws
        // NullPointerException.
        mRecentsKeyboard = emojiCategory.getKeyboard(0);
    }

    /**
     * This adapter only ever calls onReleaseKey.
     */
    public interface OnKeyEventListener {
        void onPressKey(Key key);

        void onReleaseKey(Key key);
    }
}
