/*
 * Shows a flat list of emoji keys held in moreKeys and reports a tapped key to an optional
 * listener. updateData diffs the current keys against the new list, replaces the contents, then
 * dispatches the computed changes, so only the affected rows update. A click resolves its key from
 * the holder's adapter position at click time, not at bind time.
 */
package com.android.inputmethod.keyboard.emoji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.emoji.adapter.diff.EmojiRecyclerDiffCallback;
import com.android.inputmethod.keyboard.emoji.adapter.holder.EmojiRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public final class EmojiRecyclerAdapter extends RecyclerView.Adapter<EmojiRecyclerHolder> {

    private final LayoutInflater inflater;
    private OnEmojiKeyRecyclerListener mRecyclerListener;
    /**
     * The adapter owns this list and refills it in place, so its reference never changes and the
     * diff callback reads it directly.
     */
    private final ArrayList<Key> moreKeys = new ArrayList<>();

    public EmojiRecyclerAdapter(Context mContext) {
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * Static entry point that forwards to the private click handler.
     */
    public static void handleItemClick(EmojiRecyclerAdapter emojiRecyclerAdapter, EmojiRecyclerHolder emojiRecyclerHolder, View view) {
        onItemClick(emojiRecyclerAdapter, emojiRecyclerHolder, view);
    }

    @Override
    public final EmojiRecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // layout of one emoji key item
        View inflate = inflater.inflate(2131624118, viewGroup, false);
        final EmojiRecyclerHolder emojiRecyclerHolder = new EmojiRecyclerHolder(inflate);
        // Each inflated view gets one listener that captures its holder, and that holder is reused
        // across rebinds.
        inflate.setOnClickListener(v -> onItemClick(this, emojiRecyclerHolder, v));
        return emojiRecyclerHolder;
    }

    private static void onItemClick(EmojiRecyclerAdapter emojiRecyclerAdapter, EmojiRecyclerHolder emojiRecyclerHolder, View view) {
        // The holder must be laid out when the click arrives; after an update, the click maps to
        // whichever key now sits at that row.
        Key key = emojiRecyclerAdapter.moreKeys.get(emojiRecyclerHolder.getAbsoluteAdapterPosition());
        if (emojiRecyclerAdapter.mRecyclerListener != null) {
            emojiRecyclerAdapter.mRecyclerListener.OnEmojiKeyRecyclerClick(key);
        }
    }

    @Override
    public final void onBindViewHolder(EmojiRecyclerHolder emojiRecyclerHolder, int position) {
        Key key = moreKeys.get(position);
        emojiRecyclerHolder.bind(key);
    }

    @Override
    public final int getItemCount() {
        return moreKeys.size();
    }

    public final void setListener(OnEmojiKeyRecyclerListener onEmojiKeyRecyclerListener) {
        mRecyclerListener = onEmojiKeyRecyclerListener;
    }

    public final void updateData(List<? extends Key> list) {
        // The diff has to run before the clear, because the callback holds moreKeys itself.
        // Clearing first would make the old list empty, and a swap of 3 keys for 3 keys with the
        // same codes would then be reported as 3 insertions instead of no change.
        DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new EmojiRecyclerDiffCallback(moreKeys, list));
        moreKeys.clear();
        moreKeys.addAll(list);
        calculateDiff.dispatchUpdatesTo(this);
    }

    public interface OnEmojiKeyRecyclerListener {
        void OnEmojiKeyRecyclerClick(Key key);
    }
}
