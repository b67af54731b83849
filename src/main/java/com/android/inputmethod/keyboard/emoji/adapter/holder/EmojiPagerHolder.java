/*
 * Holds one page of the emoji keyboard, and its item view is itself a RecyclerView that shows a
 * keyboard's keys in a seven-column grid. The constructor builds one EmojiRecyclerAdapter per page
 * and registers this holder as that adapter's click listener. bind then feeds it the sorted keys
 * of whichever Keyboard the page shows. A tap travels from the adapter to OnEmojiKeyRecyclerClick
 * and on to the pager listener, if one has been set.
 */
package com.android.inputmethod.keyboard.emoji.adapter.holder;

import binding.EmojiPagerBinding;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.Keyboard;
import com.android.inputmethod.keyboard.emoji.adapter.EmojiRecyclerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiPagerHolder extends RecyclerView.ViewHolder implements EmojiRecyclerAdapter.OnEmojiKeyRecyclerListener {
    private final EmojiRecyclerAdapter emojiRecyclerAdapter;
    private final EmojiPagerBinding mBinding;
    private OnEmojiKeyPagerListener mListener;

    public interface OnEmojiKeyPagerListener {
        void OnEmojiKeyPagerClick(Key key);
    }

    public final void setListener(OnEmojiKeyPagerListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.mListener = listener;
    }

    public EmojiPagerHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // The cast requires the item view to be a RecyclerView; any other view type throws
        // ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) itemView;
        this.mBinding = new EmojiPagerBinding();
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        EmojiRecyclerAdapter emojiRecyclerAdapter = new EmojiRecyclerAdapter(context);
        this.emojiRecyclerAdapter = emojiRecyclerAdapter;
        emojiRecyclerAdapter.setListener(this);
        recyclerView.setAdapter(emojiRecyclerAdapter);
        // Seven columns means that, with 30 keys, the grid has four full rows and a fifth row of
        // two.
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 7));
    }

    public final void bind(Keyboard keyboard) {
        Intrinsics.checkNotNullParameter(keyboard, "keyboard");
        List<Key> sortedKeys = keyboard.getSortedKeys();
        Intrinsics.checkNotNullExpressionValue(sortedKeys, "getSortedKeys(...)");
        // The same adapter instance is kept for the holder's lifetime, so binding to another
        // keyboard hands new keys to it instead of creating a new adapter.
        emojiRecyclerAdapter.updateData(sortedKeys);
    }

    @Override
    public void OnEmojiKeyRecyclerClick(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Taps that arrive before setListener has been called are dropped without error.
        if (this.mListener != null) {
            this.mListener.OnEmojiKeyPagerClick(key);
        }
    }
}
