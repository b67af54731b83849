/*
 * Holds the theme detail screen's views, given once through the constructor and kept in final
 * fields. Other classes reach them through the activity's binding: the detail actions hide the two
 * colour overlays, and the ad callbacks hide or fill the native ad view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.ads.nativeAds.NativeAdsView;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixlefen.colorkeyboard.neonled.views.RGBTextView;
import com.ixlefen.colorkeyboard.neonled.views.loadingindicator.LoadingIndicatorView;

/** The views of the theme detail screen (activity_keyboard_detail); layoutDetail is its set-up sheet. */
public final class LayoutDetailBinding {
    public final ConstraintLayout root;
    public final LinearLayout layoutBottomSheet;
    public final ImageView imgBack;
    public final ImageView imgTheme;
    public final RGBTextView tvCoin;
    public final ImageView ivPremium;
    /**
     * Hidden together with layoutColorToolbar by DetailAction kinds 13 and 14; typed as plain
     * View.
     */
    public final View layoutColor;
    public final View layoutColorToolbar;
    /**
     * The fully qualified name is needed because this nested binding class has the same simple
     * name as the class that holds it, although it comes from another package.
     */
    public final app.databinding.LayoutDetailBinding layoutDetail;
    public final LinearLayout linearDownload;
    public final LinearLayout linearPay;
    public final LinearLayout linearPurchase;
    /**
     * Despite the prefix, it is typed ConstraintLayout, so it cannot be treated as a LinearLayout
     * like the other linear fields.
     */
    public final ConstraintLayout linearWatchAds;
    public final LoadingIndicatorView loadingIndicator;
    /**
     * ActivityClickAction kind 0 hides it when its ad fails to load and fills it through bindAd
     * when one arrives.
     */
    public final NativeAdsView nativeAd;
    public final LottieAnimationView progressBarAds;
    public final RecyclerView rvKeyboards;
    public final RecyclerView rvTags;
    public final RelativeLayout rlCoin;
    public final ShimmerFrameLayout shimmerWatchAds;
    public final RGBTextView tvDownload;
    public final RGBTextView tvMarqueeStart;
    public final RGBTextView tvMarqueeEnd;
    public final RGBTextView tvThemeName;
    public final RGBTextView tvWatchAds;
    public final View bottomView;

    /**
     * Takes twenty-six positional arguments, many of one type: six RGBTextView, four LinearLayout,
     * three ImageView, three View and two RecyclerView. Swapping two of the same type compiles but
     * wires the wrong view.
     */
    public LayoutDetailBinding(ConstraintLayout root, LinearLayout layoutBottomSheet, ImageView imgBack,
            ImageView imgTheme, RGBTextView tvCoin, ImageView ivPremium, View layoutColor, View layoutColorToolbar,
            app.databinding.LayoutDetailBinding layoutDetail, LinearLayout linearDownload, LinearLayout linearPay,
            LinearLayout linearPurchase, ConstraintLayout linearWatchAds, LoadingIndicatorView loadingIndicator,
            NativeAdsView nativeAd, LottieAnimationView progressBarAds, RecyclerView rvKeyboards, RecyclerView rvTags,
            RelativeLayout rlCoin, ShimmerFrameLayout shimmerWatchAds, RGBTextView tvDownload,
            RGBTextView tvMarqueeStart, RGBTextView tvMarqueeEnd, RGBTextView tvThemeName, RGBTextView tvWatchAds,
            View bottomView) {
        this.root = root;
        this.layoutBottomSheet = layoutBottomSheet;
        this.imgBack = imgBack;
        this.imgTheme = imgTheme;
        this.tvCoin = tvCoin;
        this.ivPremium = ivPremium;
        this.layoutColor = layoutColor;
        this.layoutColorToolbar = layoutColorToolbar;
        this.layoutDetail = layoutDetail;
        this.linearDownload = linearDownload;
        this.linearPay = linearPay;
        this.linearPurchase = linearPurchase;
        this.linearWatchAds = linearWatchAds;
        this.loadingIndicator = loadingIndicator;
        this.nativeAd = nativeAd;
        this.progressBarAds = progressBarAds;
        this.rvKeyboards = rvKeyboards;
        this.rvTags = rvTags;
        this.rlCoin = rlCoin;
        this.shimmerWatchAds = shimmerWatchAds;
        this.tvDownload = tvDownload;
        this.tvMarqueeStart = tvMarqueeStart;
        this.tvMarqueeEnd = tvMarqueeEnd;
        this.tvThemeName = tvThemeName;
        this.tvWatchAds = tvWatchAds;
        this.bottomView = bottomView;
    }
}
