/*
 * A request or show reports to one subclass instance. Each engine-facing method forwards to a
 * hook, so an override that does not call super silences the paired hook, e.g. an onAdClosed
 * override stops onAdDismissed from running. Overriding both names of a pair runs the second only
 * through super.
 */
package app.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.NativeAdHolder;
import app.rewards.EarnedReward;

/**
 * Callbacks of one ad request or show; every method does nothing unless overridden. The ad engine
 * calls the first name of each pair, which by default passes on to the second name that some
 * screens override instead: onAdFailedToLoad to onAdLoadFailed(LoadAdError), onNativeAdLoaded(holder)
 * to onNativeAdReady(holder), onInterstitialAdLoaded to onInterstitialLoad, onAdShowed to
 * onAdShown, onAdClosed() to onAdDismissed, onNextAction to onActivityStarted.
 */
public class AdController {
    public void onNextAction() {
        onActivityStarted();
    }

    public void onActivityStarted() {
    }

    public void onAdClosed() {
        onAdDismissed();
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        onAdLoadFailed(loadAdError);
    }

    public void onAdLoadFailed(LoadAdError loadAdError) {
    }

    /**
     * Failures to show, rewarded loads and earned rewards have no second name, so a subclass
     * overrides these directly.
     */
    public void onAdFailedToShow(AdError adError) {
    }

    public void onAdClicked() {
    }

    public void onAdShowed() {
        onAdShown();
    }

    public void onAdShown() {
    }

    public void onAdImpression() {
    }

    public void onAdStartLoad() {
    }

    /**
     * The generic onAdLoaded is separate from the typed load callbacks, and neither calls the
     * other.
     */
    public void onAdLoaded() {
    }

    public void onInterstitialAdLoaded(InterstitialAd interstitialAd) {
        onInterstitialLoad(interstitialAd);
    }

    public void onInterstitialLoad(InterstitialAd interstitialAd) {
    }

    public void onRewardedAdLoaded(RewardedAd rewardedAd) {
    }

    public void onUserEarnedReward(EarnedReward earnedReward) {
    }

    /**
     * This overload does not forward; only the NativeAdHolder overload reaches onNativeAdReady, so
     * the overload the engine calls decides whether that hook runs.
     */
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onNativeAdLoaded(NativeAdHolder nativeAdHolder) {
        onNativeAdReady(nativeAdHolder);
    }

    public void onNativeAdReady(NativeAdHolder nativeAdHolder) {
    }

    public void reset() {
    }
}
