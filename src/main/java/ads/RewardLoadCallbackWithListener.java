/*
 * Rewarded-ad load callback that reports results to an optional AdController and to analytics. It
 * keeps the owner's rewardedAd field in step with the latest load outcome. On success it attaches
 * a kind 2 CallbackDispatcher, which reads the ad from the owner to log revenue.
 */
package ads;

import android.content.Context;
import android.util.Log;

import app.callbacks.AdController;
import app.tracking.AdAnalytics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardLoadCallbackWithListener
        extends RewardedAdLoadCallback {
    public final Context context;
    public final AdController callback;
    public final String placement;
    public final String adUnitId;
    public final AdManager owner;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        if (this.callback != null) {
            this.callback.onAdFailedToLoad(loadAdError);
        }
        String adUnitId = this.adUnitId;
        AdAnalytics.logEvent(this.context, this.placement, "reward", "ad_load_fail", adUnitId, 0.0, "");
        // On failure the owner's ad is cleared, so a kind 2 paid event can't read an earlier ad
        // through this owner.
        this.owner.rewardedAd = null;
        Log.e("SampleAdmob", "RewardedAd onAdFailedToLoad: " + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        if (this.callback != null) {
            this.callback.onRewardedAdLoaded(rewardedAd);
        }
        AdAnalytics.logEvent(this.context, this.placement, "reward", "ad_load_success", this.adUnitId, 0.0, "");
        this.owner.rewardedAd = rewardedAd;
        // The dispatcher reads owner.rewardedAd when an event fires, so it relies on the
        // assignment above happening first.
        rewardedAd.setOnPaidEventListener(new CallbackDispatcher(this, this.context, this.placement, this.adUnitId, 2));
    }

    /**
     * The owner is the second argument here, while RewardLoadListener takes it first.
     */
    public RewardLoadCallbackWithListener(Context context, AdManager adManager, AdController rewardCallback, String placement, String adUnitName) {
        super();
        this.owner = adManager;
        this.callback = rewardCallback;
        this.context = context;
        this.placement = placement;
        this.adUnitId = adUnitName;
    }
}
