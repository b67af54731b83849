/*
 * Renders one GIF cell in a three-column grid, sizing the image view so that the cell keeps the
 * GIF's aspect ratio before Glide loads the image. The constructor finds the required image view
 * or throws, then caches the screen width, 4dp in pixels and the theme. The two bind overloads
 * share the same sizing and loading steps. One takes a saved history record with its stored
 * dimensions and URL, and the other takes a Giphy Media whose original rendition supplies them.
 */
package com.android.inputmethod.keyboard.gif.adapter.holder;

import app.theme.ThemeStyle;

import binding.GifHolderBinding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.settings.Settings;
import com.bumptech.glide.Glide;
import com.cyriren.iother.ICircleView;
import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Media;

import app.theme.GifHistoryEntity;

import analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

public final class GifHolder extends RecyclerView.ViewHolder {
    private final ThemeStyle themeEntity;
    private final GifHolderBinding mBinding;
    private final int widthScreen;
    private final float _4dp;

    public GifHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // Throws NullPointerException naming the missing resource, so the failure surfaces here
        // rather than later on a null view.
        ICircleView imgcGIF = (ICircleView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, 2131427960);
        if (imgcGIF == null) {
            String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(2131427960));
            throw new NullPointerException(message);
        }
        // the root view must be a ConstraintLayout
        ConstraintLayout root = (ConstraintLayout) itemView;
        this.mBinding = new GifHolderBinding(imgcGIF);
        this.widthScreen = Analytics.getScreenWidth(itemView.getContext());
        // The value is truncated where it is used: at density 2.625, 4dp is 10.5 pixels, and (int)
        // turns it into 10, so four gaps take 40.
        this._4dp = 4 * itemView.getResources().getDisplayMetrics().density;
        this.themeEntity = Settings.Companion.getInstance().getThemeEntity();
    }

    public final GifHolderBinding getMBinding() {
        return mBinding;
    }

    public final void bind(GifHistoryEntity media) {
        Intrinsics.checkNotNullParameter(media, "media");
        ViewGroup.LayoutParams layoutParams = mBinding.gifView.getLayoutParams();
        // Three columns share the width left after four 4dp gaps; on a 1080-pixel screen at
        // density 3, that is (1080 - 12 * 4) / 3 = 344 pixels.
        int itemWidth = (widthScreen - (int) _4dp * 4) / 3;
        // The height follows the stored aspect ratio: a 480x270 GIF at width 344 gets (270 / 480)
        // * 344 = 193.5, which truncates to 193.
        layoutParams.height = ((int) ((((float) media.height / media.width)) * itemWidth));
        mBinding.gifView.setLayoutParams(layoutParams);
        // Gray is kept as the error colour if reading the theme colour from settings throws.
        int colorError = Color.GRAY;
        try {
            colorError = Settings.Companion.getInstance().getCurrent().colorForBackgroundTheme;
        } catch (Exception ignored) {

        }
        Glide
                .with(itemView.getContext())
                .load(media.gifUrl)
                .error(new ColorDrawable(colorError))
                .override(itemWidth, layoutParams.height)
                .into(mBinding.gifView);
    }

    public final void bind(Media media) {
        Intrinsics.checkNotNullParameter(media, "media");
        Image gif = media.getImages().getOriginal();
        // Without an original rendition, the media's own URL is used and the dimensions default to
        // 1x1, which makes the cell square.
        String gifUrl = gif != null ? gif.getGifUrl() : media.getUrl();
        int width = gif == null ? 1 : gif.getWidth();
        int height = gif == null ? 1 : gif.getHeight();
        ViewGroup.LayoutParams layoutParams = mBinding.gifView.getLayoutParams();
        int itemWidth = (widthScreen - (int) _4dp * 4) / 3;
        layoutParams.height = ((int) ((((float) height / width)) * itemWidth));
        mBinding.gifView.setLayoutParams(layoutParams);

        int colorError = Color.GRAY;
        try {
            colorError = Settings.Companion.getInstance().getCurrent().colorForBackgroundTheme;
        } catch (Exception ignored) {

        }
        // When no URL is available, the cell is still resized but no load starts, so it keeps
        // whatever image it had.
        if (gifUrl != null)
            Glide
                    .with(itemView.getContext())
                    .load(gifUrl)
                    .error(new ColorDrawable(colorError))
                    .override(itemWidth, layoutParams.height)
                    .into(mBinding.gifView);
    }
}
