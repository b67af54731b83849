/*
 * Holds the keyboard layout screen's views as final fields filled by one constructor call. Nothing
 * here looks views up or checks them for null, so whoever builds it must pass each view in the
 * right position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View binding of activity_detail_layout, the keyboard layout screen: the set-up sheet, the
 * preview in a MotionLayout, the four size bars with their value labels and the full-screen row.
 */
public final class DetailLayoutBinding {
    public final View root;
    public final View bottomSheet;
    public final ImageView imgBack;
    public final ImageView imgPreview;
    public final View layoutColor;
    /**
     * Nested binding; the enable and switch steps and their ad are reached through it.
     */
    public final LayoutDetailBinding layoutDetail;
    public final View layoutMotion;
    /**
     * The full-screen row; the keyboard layout screen stores its setting through
     * OnCheckBoxChangeListener kind 2.
     */
    public final View prefFullScreen;
    public final TextView tvCaption;
    public final View layoutKeyboard;
    /**
     * The size bars are typed View, so callers cast them to the bar class before reading progress.
     */
    public final View seekBarKeyHeight;
    public final View seekBarKeyWidth;
    public final View seekBarHeightChange;
    public final View seekBarFontSize;
    public final View separator;
    /**
     * Each value label goes with one bar: font size, height change, key height and key width.
     */
    public final TextView tvFontSizeValue;
    public final TextView tvHeightChangeValue;
    public final TextView tvKeyHeightValue;
    public final TextView tvKeyWidthValue;
    public final TextView tvTitle;
    public final View divider;
    public final View spacer;
    public final View scrollView;
    public final View bottomSpace;
    /** The page indicator under a detail screen's picture pager (PageSelectionListener kind 1); none here. */
    public View pageIndicator;

    /**
     * Many parameters share the types View and TextView, so two swapped arguments still compile
     * and silently bind the wrong view. The argument order must follow the field order.
     */
    public DetailLayoutBinding(View root, View bottomSheet, ImageView imgBack, ImageView imgPreview, View layoutColor,
                               LayoutDetailBinding layoutDetail, View layoutMotion, View prefFullScreen, TextView tvCaption,
                               View layoutKeyboard, View seekBarKeyHeight, View seekBarKeyWidth, View seekBarHeightChange,
                               View seekBarFontSize, View separator, TextView tvFontSizeValue, TextView tvHeightChangeValue,
                               TextView tvKeyHeightValue, TextView tvKeyWidthValue, TextView tvTitle, View divider,
                               View spacer, View scrollView, View bottomSpace) {
        this.root = root;
        this.bottomSheet = bottomSheet;
        this.imgBack = imgBack;
        this.imgPreview = imgPreview;
        this.layoutColor = layoutColor;
        this.layoutDetail = layoutDetail;
        this.layoutMotion = layoutMotion;
        this.prefFullScreen = prefFullScreen;
        this.tvCaption = tvCaption;
        this.layoutKeyboard = layoutKeyboard;
        this.seekBarKeyHeight = seekBarKeyHeight;
        this.seekBarKeyWidth = seekBarKeyWidth;
        this.seekBarHeightChange = seekBarHeightChange;
        this.seekBarFontSize = seekBarFontSize;
        this.separator = separator;
        this.tvFontSizeValue = tvFontSizeValue;
        this.tvHeightChangeValue = tvHeightChangeValue;
        this.tvKeyHeightValue = tvKeyHeightValue;
        this.tvKeyWidthValue = tvKeyWidthValue;
        this.tvTitle = tvTitle;
        this.divider = divider;
        this.spacer = spacer;
        this.scrollView = scrollView;
        this.bottomSpace = bottomSpace;
    }

    /**
     * Returns the root passed to the constructor.
     */
    public View getRoot() {
        return root;
    }
}
