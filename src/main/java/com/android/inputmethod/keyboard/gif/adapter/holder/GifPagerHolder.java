/*
 * Holds one GIF category page: it looks up the page's Giphy grid, progress bar, list and
 * empty-text views, then shows one of three states on each bind. While the model is loading, the
 * list and the empty text are hidden. Once loading ends, a non-empty media list goes to the
 * holder's single GifAdapter on a three-column staggered grid. An empty list shows a message whose
 * text depends on whether the page is named "recent". getGifAdapter exposes the adapter so its
 * listener can be set from outside.
 */
package com.android.inputmethod.keyboard.gif.adapter.holder;

import kotlin.text.StringsKt;

import binding.GifPagerBinding;

import app.analytics.AdAnalytics;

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

import kotlin.jvm.internal.Intrinsics;

import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils;

public final class GifPagerHolder extends RecyclerView.ViewHolder {
    private final GifAdapter gifAdapter;
    private final GifPagerBinding mBinding;

    public GifPagerHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");

        // missingId tracks the view currently being looked up, so the exception after the nested
        // checks names the first view that was absent.
        int missingId = 2131427771;
        GiphyGridView imgGIf = (GiphyGridView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, 2131427771);
        if (imgGIf != null) {
            missingId = 2131428256;
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(itemView, 2131428256);
            if (progressBar != null) {
                missingId = 2131428324;
                RecyclerView rvGif = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, 2131428324);
                if (rvGif != null) {
                    missingId = 2131428612;
                    FilterColorTextView tvEmpty = (FilterColorTextView) androidx.viewbinding.ViewBindings.findChildViewById(
                            itemView, 2131428612);
                    if (tvEmpty != null) {
                        // the root view must be a ConstraintLayout
                        ConstraintLayout root = (ConstraintLayout) itemView;
                        this.mBinding = new GifPagerBinding(imgGIf, progressBar, rvGif, tvEmpty);

                        Context context = itemView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        this.gifAdapter = new GifAdapter(context);
                        imgGIf.cancelLongPress();
                        // Returning here skips the throw below; both final fields are assigned
                        // only on this path, so every lookup must succeed for construction to
                        // finish.
                        return;
                    }
                }
            }
        }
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
        // The progress bar is visible exactly while the model reports loading.
        ViewUtils.setVisible(progress, gifsModel.isLoading());
        // A topic page that loaded nothing (the server failed or had none) offers to load again.
        ViewUtils.setVisible(mBinding.btnTryAgain, !gifsModel.isLoading() && gifsModel.getMedia().isEmpty()
                && !StringsKt.equals(gifsModel.getName(), "recent", true));
        AdAnalytics.log("bind", "gifPage", gifsModel.getName(), gifsModel.isLoading(), gifsModel.getMedia().size());

        // The loading branch hides the list and the empty text but leaves the adapter's data
        // untouched, so earlier items stay in it until the next loaded bind.
        if (gifsModel.isLoading()) {
            RecyclerView rvGif = this.mBinding.rvGif;
            Intrinsics.checkNotNullExpressionValue(rvGif, "rvGif");
            ViewUtils.setVisible(rvGif, false);

            FilterColorTextView tvEmpty = this.mBinding.tvEmpty;
            Intrinsics.checkNotNullExpressionValue(tvEmpty, "tvEmpty");
            ViewUtils.setVisible(tvEmpty, false);

        } else {
            ArrayList<Object> list = gifsModel.getMedia();

            // The list and the empty text follow whether the page has items.
            FilterColorTextView tvEmpty = this.mBinding.tvEmpty;
            Intrinsics.checkNotNullExpressionValue(tvEmpty, "tvEmpty");
            ViewUtils.setVisible(tvEmpty, list.isEmpty());
            RecyclerView rvGif = this.mBinding.rvGif;
            Intrinsics.checkNotNullExpressionValue(rvGif, "rvGif");
            ViewUtils.setVisible(rvGif, !list.isEmpty());

            if (!list.isEmpty()) {
                // The adapter and a fresh StaggeredGridLayoutManager are set on every non-empty
                // bind; a staggered layout lets cells of different heights from GifHolder pack
                // into three columns.
                mBinding.rvGif.setAdapter(this.gifAdapter);
                RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                this.mBinding.rvGif.setLayoutManager(layoutManager);
                // This replaces the adapter's items with this model's list.
                gifAdapter.updateData(list);
            } else {
                // The name comparison ignores case, so "Recent" or "RECENT" also choose the first
                // message, while any other name chooses the second.
                int emptyTextResId = StringsKt.equals(gifsModel.getName(), "recent", true) ?
                        2132083412 :
                        2132083458;
                this.mBinding.tvEmpty.setText(emptyTextResId);
            }
        }
    }
}
