/*
 * Intro pager shown before the main screen. createContentView checks the required views and builds
 * the binding. setupViews then fills a SlidePagerAdapter with three slides (title, description,
 * image), sizes the page indicator to match and adds a page listener, and setupListeners wires the
 * next button. setAppOpenBlocked decides on the native ad. When remote config allows it or is
 * missing and the screen is not blocked, the ad is loaded unless one already has been, and its
 * view is visible only on the last page; otherwise the ad view is hidden.
 */
package com.ixlefen.colorkeyboard.neonled.ui.flash;

import ads.AdManager2;

import app.prefs.PreferenceEditor;

import app.ads.AdCallbackAdapter;

import app.model3.IndexedLabel;

import app.pager.PageSelectionListener;

import app.ui.pager.SlidePagerAdapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ads.control.ads.nativeAds.NativeAdsView;
import com.ixlefen.colorkeyboard.neonled.App;
import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity;
import com.ixlefen.colorkeyboard.neonled.ui.base.ScreenClickListener;
import com.ixlefen.colorkeyboard.neonled.views.RGBTextView;
import com.cyriren.iother.SwipeViewPager;
import androidx.viewbinding.ViewBindings;
import com.rd.PageIndicatorView;

import java.util.ArrayList;

import app.config.ConfigValues;

import com.ixlefen.colorkeyboard.neonled.App.AppContext;

import kotlin.jvm.internal.Intrinsics;

import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils;

public final class StartPageActivity extends BaseActivity {
    public static final int FLAG_ZERO = 0;
    /**
     * Set only in createContentView. Every reader throws if that has not run, and
     * BaseActivity.onCreate calls it before the setup hooks.
     */
    public ActivityStartPageBinding binding;
    /**
     * While true, setAppOpenBlocked skips loading another native ad.
     */
    public boolean hasLoadedNativeAd;

    @Override
    public final void setupViews() {
        logScreenEvent(this, "view_start_page");
        // Reassigns the preference editor from PreferenceEditor.getInstance.
        this.shared = PreferenceEditor.Companion.getInstance(this);

        ArrayList slideItems = new ArrayList();

        String titleText1 = this.getString(2132082755);
        Intrinsics.checkNotNullExpressionValue(titleText1, "getString(...)");
        String descriptionText1 = this.getString(2132084835);
        Intrinsics.checkNotNullExpressionValue(descriptionText1, "getString(...)");
        // Each slide takes a title, a description and a drawable resource id.
        slideItems.add(new IndexedLabel(titleText1, descriptionText1, 2131231422));

        String titleText2 = this.getString(2132083178);
        Intrinsics.checkNotNullExpressionValue(titleText2, "getString(...)");
        String descriptionText2 = this.getString(2132083330);
        Intrinsics.checkNotNullExpressionValue(descriptionText2, "getString(...)");
        slideItems.add(new IndexedLabel(titleText2, descriptionText2, 2131231423));

        // The third title is a format string filled with another string resource.
        String pageTitleText = this.getString(2132082921, this.getString(2132083065));
        Intrinsics.checkNotNullExpressionValue(pageTitleText, "getString(...)");
        String descriptionText3 = this.getString(2132084764);
        Intrinsics.checkNotNullExpressionValue(descriptionText3, "getString(...)");
        slideItems.add(new IndexedLabel(pageTitleText, descriptionText3, 2131231424));

        SlidePagerAdapter slidePagerAdapter = new SlidePagerAdapter(this, slideItems);

        // The binding is read again before each use, and each read throws if it is unset.
        ActivityStartPageBinding localBinding = this.binding;
        if (localBinding != null) {
            ((SwipeViewPager) localBinding.viewPager).setAdapter(slidePagerAdapter);
            localBinding = this.binding;
            if (localBinding != null) {
                ((PageIndicatorView) localBinding.pageIndicator).setCount(slideItems.size());
                localBinding = this.binding;
                if (localBinding != null) {
                    ((SwipeViewPager) localBinding.viewPager).addOnPageChangeListener(new PageSelectionListener(this, FLAG_ZERO));
                    // Logged once the pager, indicator and listener are all in place.
                    logScreenEvent(this, "view_start_page_1");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public final void initAds() {
    }

    @Override
    public final void releaseAds() {
    }

    @Override
    public final void setAppOpenBlocked(boolean blocked) {
        this.appOpenBlocked = blocked;
        AppContext appContext = App.versionInfo;
        ConfigValues configValues = AppContext.getInstance().configValues;
        // Missing config counts as enabled; a blocked state always hides the ad.
        if ((configValues == null || configValues.getBoolean("key_is_show_native_start_page")) && !this.appOpenBlocked) {
            if (!this.hasLoadedNativeAd) {
                ActivityStartPageBinding localBinding = this.binding;
                if (localBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                NativeAdsView templateViewAd = (NativeAdsView) localBinding.templateViewAd;
                Intrinsics.checkNotNullExpressionValue(templateViewAd, "templateViewAd");
                localBinding = this.binding;
                if (localBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                int currentItem = ((SwipeViewPager) localBinding.viewPager).getCurrentItem();
                localBinding = this.binding;
                if (localBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                int pageCount = ((PageIndicatorView) localBinding.pageIndicator).getCount();
                boolean isLastPage;
                // With three slides, only index 2 is the last page, so the ad view starts visible
                // only there.
                if (currentItem == pageCount - 1) {
                    isLastPage = true;
                } else {
                    isLastPage = false;
                }

                ViewUtils.setVisible(templateViewAd, isLastPage);
                AdManager2 adManager = AdManager2.getInstance();
                String adUnitId = this.getString(2132083400);
                String screenName = this.getScreenName();
                AdCallbackAdapter callback = new AdCallbackAdapter(this, 2);
                // Loads into the given layout resource with AdCallbackAdapter mode 2; the screen
                // name goes along for tracking.
                adManager.loadNative(this, adUnitId, screenName, 2131624240, callback);
            }
        } else {
            // The else branch hides the ad view completely (GONE), whether it came from the config
            // or from the blocked state.
            ActivityStartPageBinding localBinding = this.binding;
            if (localBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((NativeAdsView) localBinding.templateViewAd).setVisibility(View.GONE);
        }
    }

    @Override
    public final View createContentView() {
        LayoutInflater inflater = this.getLayoutInflater();
        // Required views are checked in order: the barrier, the text view, the page indicator, the
        // native ad view, the frame view and the pager.
        View root = inflater.inflate(2131623970, null, false);

        int constraintLayout = 2131427512;
        Barrier constraintLayout1 = (Barrier) ViewBindings.findChildViewById(root, constraintLayout);
        if (constraintLayout1 != null) {
            int nativeAdsViewFrame = 2131427525;
            RGBTextView rgbTextView = (RGBTextView) ViewBindings.findChildViewById(root, nativeAdsViewFrame);
            if (rgbTextView != null) {
                ConstraintLayout constraintLayout2 = (ConstraintLayout) root;
                PageIndicatorView pageIndicatorView = (PageIndicatorView) ViewBindings.findChildViewById(root, 2131428186);
                if (pageIndicatorView != null) {
                    NativeAdsView nativeAdsView = (NativeAdsView) ViewBindings.findChildViewById(root, 2131428538);
                    if (nativeAdsView != null) {
                        int nativeAdsView2 = 2131428705;
                        View nativeAdsView2Frame = ViewBindings.findChildViewById(root, nativeAdsView2);
                        if (nativeAdsView2Frame != null) {
                            int viewPager = 2131428728;
                            SwipeViewPager viewPager1 = (SwipeViewPager) ViewBindings.findChildViewById(root, viewPager);
                            if (viewPager1 != null) {
                                // The root ConstraintLayout goes in twice: as the binding root and
                                // as one of its named views.
                                this.binding = new ActivityStartPageBinding(constraintLayout2, constraintLayout1, rgbTextView, constraintLayout2, pageIndicatorView, nativeAdsView, nativeAdsView2Frame, viewPager1);
                                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
                                return (View) constraintLayout2;
                            }

                            constraintLayout = viewPager;
                        } else {
                            constraintLayout = nativeAdsView2;
                        }
                    } else {
                        constraintLayout = 2131428538;
                    }
                } else {
                    constraintLayout = 2131428186;
                }
            } else {
                constraintLayout = nativeAdsViewFrame;
            }
        }

        View rootView = root;
        Resources resources = rootView.getResources();
        int missingId = constraintLayout;
        String resourceName = resources.getResourceName(missingId);
        // The message names the first missing view, for example the pager's resource name if only
        // the pager is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initConsent() {
    }

    @Override
    public final void setupListeners() {
        // Uses the same binding set in createContentView; the click listener is a
        // ScreenClickListener with mode 3.
        ActivityStartPageBinding binding = this.binding;
        if (binding != null) {
            ((RGBTextView) binding.btnNext).setOnClickListener(new ScreenClickListener(this, 3));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public final void setupObservers() {
    }
}
