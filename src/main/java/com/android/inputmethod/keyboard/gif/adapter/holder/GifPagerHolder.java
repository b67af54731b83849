package com.android.inputmethod.keyboard.gif.adapter.holder;

import text.StringUtils2;

import binding.GifPagerBinding;

import logging.AdAnalytics;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.inputmethod.keyboard.gif.adapter.GifAdapter;
import com.android.inputmethod.keyboard.gif.model.GifsModel;
import com.ixlefen.colorkeyboard.neonled.views.keyboard.filter.FilterColorTextView;
import com.giphy.sdk.ui.views.GiphyGridView;

import java.util.ArrayList;

import checks.Intrinsics;

import ui.ViewUtils;

/**
 * One GIF category page. It shows a progress bar while loading, and otherwise a staggered grid of
 * items or an empty-state message.
 */
public final class GifPagerHolder extends RecyclerView.ViewHolder {
    private final GifAdapter gifAdapter;
    private final GifPagerBinding mBinding;

    public GifPagerHolder(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        super(itemView);

        // Tracks the view currently being looked up, so the exception below names the first one
        // found missing.
        int missingId = 2131427771;
        GiphyGridView imgGIf = (GiphyGridView) com.facebook.imagepipeline.nativecode.c_2.m(2131427771, itemView);
        if (imgGIf != null) {
            missingId = 2131428256;
            ProgressBar progressBar = (ProgressBar) com.facebook.imagepipeline.nativecode.c_2.m(2131428256, itemView);
            if (progressBar != null) {
                missingId = 2131428324;
                RecyclerView rvGif = (RecyclerView) com.facebook.imagepipeline.nativecode.c_2.m(2131428324, itemView);
                if (rvGif != null) {
                    missingId = 2131428612;
                    FilterColorTextView tvEmpty = (FilterColorTextView) com.facebook.imagepipeline.nativecode.c_2.m(2131428612,
                            itemView);
                    if (tvEmpty != null) {
                        // the root view must be a ConstraintLayout
                        ConstraintLayout root = (ConstraintLayout) itemView;
                        this.mBinding = new GifPagerBinding(imgGIf, progressBar, rvGif, tvEmpty);

                        Context context = itemView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        this.gifAdapter = new GifAdapter(context);
                        imgGIf.cancelLongPress();
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId still holds that view's ID.
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final GifAdapter getGifAdapter() {
        return this.gifAdapter;
    }

    public final GifPagerBinding getMBinding() {
        return this.mBinding;
    }

    public final void bind(GifsModel gifsModel) {
        Intrinsics.checkNotNullParameter(gifsModel, "gifsModel");

        ProgressBar progress = this.mBinding.progress;
        Intrinsics.checkNotNullExpressionValue(progress, "progress");
        // The progress bar follows the loading flag directly. While loading, both the list and the
        // empty text are hidden.
        ViewUtils.setVisible(progress, gifsModel.isLoading());
        AdAnalytics.log("bind", "gifPage", gifsModel.getName(), gifsModel.isLoading(), gifsModel.getMedia().size());

        if (gifsModel.isLoading()) {
            RecyclerView rvGif = this.mBinding.rvGif;
            Intrinsics.checkNotNullExpressionValue(rvGif, "rvGif");
            ViewUtils.setVisible(rvGif, false);

            FilterColorTextView tvEmpty = this.mBinding.tvEmpty;
            Intrinsics.checkNotNullExpressionValue(tvEmpty, "tvEmpty");
            ViewUtils.setVisible(tvEmpty, false);

        } else {
            ArrayList<Object> list = gifsModel.getMedia();

            // Update visibility của views
            FilterColorTextView tvEmpty = this.mBinding.tvEmpty;
            Intrinsics.checkNotNullExpressionValue(tvEmpty, "tvEmpty");
            ViewUtils.setVisible(tvEmpty, list.isEmpty());
            RecyclerView rvGif = this.mBinding.rvGif;
            Intrinsics.checkNotNullExpressionValue(rvGif, "rvGif");
            ViewUtils.setVisible(rvGif, !list.isEmpty());

            // The adapter and a new three-column vertical StaggeredGridLayoutManager are set on
            // every non-empty bind, replacing any earlier layout manager.
            if (!list.isEmpty()) {
                mBinding.rvGif.setAdapter(this.gifAdapter);
                RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(3, 1);
                this.mBinding.rvGif.setLayoutManager(layoutManager);
                gifAdapter.updateData(list);
            } else {
                // The page named "recent" gets its own empty-state text; every other page shares
                // one.
                int emptyTextResId = StringUtils2.areEqual(gifsModel.getName(), "recent", true) ?
                        2132083412 :
                        2132083458;
                this.mBinding.tvEmpty.setText(emptyTextResId);
            }
        }
    }
}
