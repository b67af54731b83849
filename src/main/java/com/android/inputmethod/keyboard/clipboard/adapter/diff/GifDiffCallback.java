/*
 * Compares two GIF model lists for DiffUtil, treating entries with equal names as the same item.
 * Equality, media count, loading flag and media list together decide whether a row must be
 * rebound. Both lists are held by reference, so they must not change while the diff runs.
 */
package com.android.inputmethod.keyboard.clipboard.adapter.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.android.inputmethod.keyboard.gif.model.GifsModel;

import java.util.List;
import java.util.Objects;

public final class GifDiffCallback extends DiffUtil.Callback {

    private final List<GifsModel> mOldList;
    private final List<GifsModel> mNewList;

    public GifDiffCallback(List<GifsModel> mOldList, List<GifsModel> mNewList) {
        this.mOldList = mOldList;
        this.mNewList = mNewList;
    }

    @Override
    public final int getOldListSize() {
        return mOldList.size();
    }

    @Override
    public final int getNewListSize() {
        return mNewList.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Objects.equals lets two null names match, so those entries count as the same item.
        String name = mOldList.get(oldItemPosition).getName();
        String newName = mNewList.get(newItemPosition).getName();
        return Objects.equals(name, newName);
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Each check short-circuits: a media size mismatch fails before the full list comparison
        // runs, and a change in the loading flag alone marks the row changed even when equals
        // holds.
        return Objects.equals(mOldList.get(oldItemPosition), mNewList.get(newItemPosition))
                && mOldList.get(oldItemPosition).getMedia().size() == mNewList.get(newItemPosition).getMedia().size()
                && mOldList.get(oldItemPosition).isLoading() == mNewList.get(newItemPosition).isLoading()
                && Objects.equals(mOldList.get(oldItemPosition).getMedia(), mNewList.get(newItemPosition).getMedia());
    }
}
