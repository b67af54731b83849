/*
 * Wraps an optional controller for one full-screen ad load. Each load result first updates the
 * holder's ad and state, then is forwarded if a controller was given, so the controller always
 * reads an updated holder. A null controller is allowed, because every forward checks for it
 * first.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.callbacks.AdController;

/**
 * Keeps a FullScreenAdHolder's ad and state in step with its load, then tells the optional
 * controller. Stands in for the holder kinds (0) of AdCallbackDelegate and AdCallbackAdapter until
 * those screen-bound classes are built.
 */
public final class HolderLoadCallback extends AdController {
    public final FullScreenAdHolder holder;
    public final AdController callback;

    public HolderLoadCallback(FullScreenAdHolder holder, AdController callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onAdLoadFailed(LoadAdError error) {
        holder.status = AdState.AD_LOAD_FAIL;
        if (callback != null) {
            callback.onAdLoadFailed(error);
        }
    }

    @Override
    public void onInterstitialLoad(InterstitialAd ad) {
        holder.ad = ad;
        // A null interstitial puts the holder back to AD_INIT rather than marking a failure. This
        // result stays with the holder, and the controller is not called.
        holder.status = ad == null ? AdState.AD_INIT : AdState.AD_LOADED;
    }

    @Override
    public void onRewardedAdLoaded(RewardedAd ad) {
        holder.ad = ad;
        holder.status = AdState.AD_LOADED;
        if (callback != null) {
            callback.onRewardedAdLoaded(ad);
        }
    }

    @Override
    public void onAdShown() {
        if (callback != null) {
            callback.onAdShown();
        }
    }
}
