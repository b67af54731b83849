/*
 * Holds every view of the search layout as a final field, filled once by the constructor, so the
 * screen reaches each view by name without looking it up again. Arguments are stored as given,
 * null included, and nothing in the class changes after construction.
 */
package app.layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.ads.nativeAds.NativeAdsView;
import com.google.android.material.appbar.AppBarLayout;
import com.ixlefen.colorkeyboard.neonled.views.RGBEditTextView;
import com.ixlefen.colorkeyboard.neonled.views.RGBTextView;

/** The views of layout_search_fragment by id, in the order SearchFragment finds them. */
public final class SearchBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appBarLayout;
    public final RGBEditTextView edtSearch;
    public final FrameLayout frameAds;
    public final ImageView btnBack;
    public final ImageView btnClear;
    public final ImageView imgEmpty;
    public final LinearLayout linearEmpty;
    public final LinearLayout linearHeader;
    /** The native ad (also named nativeAdView by the ad callbacks). */
    public final NativeAdsView adsView;
    /**
     * The same object as adsView, set from the one constructor argument, so both names refer to a
     * single view.
     */
    public final NativeAdsView nativeAdView;
    public final RecyclerView recyclerViewSimilar;
    public final RecyclerView recyclerViewSuggest;
    public final RecyclerView recyclerViewTheme;
    public final RelativeLayout relativeSearch;
    public final RGBTextView btnCancel;
    public final RGBTextView tvEmpty;
    public final RGBTextView tvSimilarTitle;

    /**
     * Arguments of one type sit next to each other (three ImageViews, three RecyclerViews, three
     * RGBTextViews). A swapped pair still compiles but binds the wrong views, so a call must
     * follow this order exactly.
     */
    public SearchBinding(ConstraintLayout root, AppBarLayout appBarLayout, RGBEditTextView edtSearch, FrameLayout frameAds,
                         ImageView btnBack, ImageView btnClear, ImageView imgEmpty, LinearLayout linearEmpty,
                         LinearLayout linearHeader, NativeAdsView adsView, RecyclerView recyclerViewSimilar,
                         RecyclerView recyclerViewSuggest, RecyclerView recyclerViewTheme, RelativeLayout relativeSearch,
                         RGBTextView btnCancel, RGBTextView tvEmpty, RGBTextView tvSimilarTitle) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.edtSearch = edtSearch;
        this.frameAds = frameAds;
        this.btnBack = btnBack;
        this.btnClear = btnClear;
        this.imgEmpty = imgEmpty;
        this.linearEmpty = linearEmpty;
        this.linearHeader = linearHeader;
        this.adsView = adsView;
        this.nativeAdView = adsView;
        this.recyclerViewSimilar = recyclerViewSimilar;
        this.recyclerViewSuggest = recyclerViewSuggest;
        this.recyclerViewTheme = recyclerViewTheme;
        this.relativeSearch = relativeSearch;
        this.btnCancel = btnCancel;
        this.tvEmpty = tvEmpty;
        this.tvSimilarTitle = tvSimilarTitle;
    }
}
