/*
 * Rewarded-ad load callback with no caller callback. It records load results to analytics, stores
 * a loaded ad on the owner, and attaches a kind 1 CallbackDispatcher for revenue logging.
 */
package ads;

import android.content.Context;
import android.util.Log;

import app.tracking.AdAnalytics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardLoadListener
        extends RewardedAdLoadCallback {
    public final Context context;
    public final String placement;
    public final String adUnitId;
    public final AdManager owner;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load leaves the owner's rewardedAd field untouched.
        super.onAdFailedToLoad(loadAdError);
        String adUnitId = this.adUnitId;
        AdAnalytics.logEvent(this.context, this.placement, "reward", "ad_load_fail", adUnitId, 0.0, "");
        Log.e("SampleAdmob", "RewardedAd onAdFailedToLoad: " + loadAdError.getMessage());
    }


    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        AdAnalytics.logEvent(this.context, this.placement, "reward", "ad_load_success", this.adUnitId, 0.0, "");
        // Stored before the paid-event listener is attached, because that dispatcher reads the ad
        // back from the owner.
        this.owner.rewardedAd = rewardedAd;
        rewardedAd.setOnPaidEventListener(new CallbackDispatcher(this, this.context, this.placement, this.adUnitId, 1));
    }

    public RewardLoadListener(AdManager adManager, Context context, String placement, String adUnitName) {
        super();
        this.owner = adManager;
        this.context = context;
        this.placement = placement;
        this.adUnitId = adUnitName;
    }
}
