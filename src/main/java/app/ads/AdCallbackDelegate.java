/*
 * Switches on kind, which is fixed by the constructor that ran, and casts owner and delegate to
 * that kind's types. For kind 0, owner is a FullScreenAdHolder and delegate an optional
 * AdController. For kind 1, delegate is the start page binding and owner the MainActivity. Load
 * results update the holder or hide templateViewAd, ready native ads are bound to it, and shown
 * events are passed on.
 */
package app.ads;

import app.callbacks.AdController;
import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils;

import android.app.Activity;
import com.ixlefen.colorkeyboard.neonled.ui.flash.ActivityStartPageBinding;
import android.util.Log;

import com.ads.control.ads.nativeAds.NativeAdsView;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Kind 0 serves a FullScreenAdHolder and forwards to an optional AdController. Kind 1 drives the
 * NativeAdsView templateViewAd of an ActivityStartPageBinding for a MainActivity. Callbacks a kind
 * does not handle are ignored.
 */
public final class AdCallbackDelegate extends AdController {

    public final int kind;
    public final Object delegate;
    public final Object owner;

    /**
     * adController may be null, in which case kind 0 events are only recorded on the holder.
     */
    public AdCallbackDelegate(FullScreenAdHolder fullScreenAdHolder, AdController adController) {
        this.kind = 0;
        this.owner = fullScreenAdHolder;
        this.delegate = adController;
    }

    @Override
    public final void onAdLoadFailed(LoadAdError error) {
        int kind = this.kind;
        Object owner = this.owner;
        Object delegate = this.delegate;
        switch (kind) {
            // Status AD_LOAD_FAIL lets the next load start, and the listener, when set, learns of
            // the failure.
            case 0:
                ((FullScreenAdHolder) owner).status = AdState.AD_LOAD_FAIL;
                AdController adController = (AdController) delegate;
                if (adController != null) {
                    adController.onAdLoadFailed(error);
                }
                return;
            default:
                // Every kind other than 0 reaches this branch, so kind 1 hides templateViewAd on
                // failure.
                NativeAdsView nativeAdsView = (NativeAdsView) ((ActivityStartPageBinding) delegate).templateViewAd;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nativeAdsView, "nativeViewAd");
                ViewUtils.setVisible(nativeAdsView, false);
                return;
        }
    }

    @Override
    public final void onInterstitialLoad(InterstitialAd admobInterstitialAd) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // A null ad leaves ad null and status AD_INIT, so isAdLoaded is false and the next
                // load is not skipped; a non-null ad gives AD_LOADED. The delegate is not told of
                // this load.
                Log.d("ApInterstitialAd", "Admob onInterstitialLoad");
                ((FullScreenAdHolder) this.owner).ad = admobInterstitialAd;
                ((FullScreenAdHolder) this.owner).status = admobInterstitialAd == null ? AdState.AD_INIT : AdState.AD_LOADED;
                if (admobInterstitialAd != null) {
                    ((FullScreenAdHolder) this.owner).status = AdState.AD_LOADED;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNativeAdReady(NativeAdHolder nativeAdHolder) {
        int kind = this.kind;
        switch (kind) {
            // Kind 1 binds with the MainActivity as the activity argument.
            case 1:
                ((NativeAdsView) ((ActivityStartPageBinding) this.delegate).templateViewAd).bindAd((Activity) this.owner, nativeAdHolder);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdShown() {
        int kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 0:
                AdController adController = (AdController) delegate;
                if (adController != null) {
                    adController.onAdShown();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Stores the binding in delegate and the activity in owner, the fields kind 1's casts read.
     */
    public AdCallbackDelegate(ActivityStartPageBinding binding, MainActivity mainActivity) {
        this.kind = 1;
        this.delegate = binding;
        this.owner = mainActivity;
    }
}
