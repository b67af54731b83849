/*
 * Holds one full-screen ad object, its load status in the inherited status field and the last ad
 * unit id used. Each load call is skipped while status is AD_LOADING. Otherwise it sets
 * AD_LOADING, clears ad and asks the ad manager to load with a HolderLoadCallback that carries
 * this holder. isAdLoaded reads ad as an InterstitialAd when type is 0 and as a RewardedAd
 * otherwise.
 */
package app.ads;

import ads.AdManager;
import ads.AdManager2;

import app.adbase.AdBase;
import app.callbacks.AdController;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class FullScreenAdHolder extends AdBase {
    public Object ad;
    public final int type;
    public Object adUnitId;

    /**
     * For type 1 adUnitId starts null, for other types empty; TextUtils.isEmpty treats both as
     * empty.
     */
    public FullScreenAdHolder(int type) {
        super(3);
        this.type = type;
        if (type != 1) {
            this.adUnitId = "";
        }
    }

    public final void loadInterstitialAd(Context context, String unitId, String placement, AdController adController) {
        if (((AdState) this.status) == AdState.AD_LOADING) {
            Log.i("ApInterstitialAd", "fetchAd: skipped by loading ad");
            return;
        }
        Log.i("ApInterstitialAd", "fetchAd:");
        // Fall back to the last used ad unit id.
        if (TextUtils.isEmpty(unitId)) {
            unitId = (String) this.adUnitId;
        }
        // When unitId and the saved adUnitId are both empty, the call returns without touching
        // status, so no load runs.
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        this.status = AdState.AD_LOADING;
        this.ad = null;
        // Saved so that a later call with an empty unitId reloads the same unit.
        this.adUnitId = unitId;
        AdManager2 adManager2 = AdManager2.getInstance();
        HolderLoadCallback loadCallback = new HolderLoadCallback(this, adController);
        AdManager adManager = adManager2.adManager;
        // getClass() throws NullPointerException when adManager is null, before the static load
        // call runs.
        adManager.getClass();
        AdManager.loadInterstitial(context, unitId, placement, loadCallback);
    }

    public final void loadAdWithActivity(Activity activity, String unitId, String placement) {
        if (((AdState) this.status) == AdState.AD_LOADING) {
            Log.i("CustomAds", "fetchAd: skipped by loading ad");
            return;
        }
        Log.i("CustomAds", "fetchAd:");
        // Unlike loadInterstitialAd there is no fallback to adUnitId, and unitId is not saved.
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        this.status = AdState.AD_LOADING;
        this.ad = null;
        AdManager2.getInstance().loadRewardedAd(activity, unitId, placement, new HolderLoadCallback(this, null));
    }

    public final boolean isAdLoaded() {
        Object loadedAd;
        switch (this.type) {
            case 0:
                // A stored ad of the other kind makes this cast throw ClassCastException.
                loadedAd = (InterstitialAd) this.ad;
                if (loadedAd != null) {
                    return true;
                }
                return false;
            default:
                loadedAd = (RewardedAd) this.ad;
                if (loadedAd != null) {
                    return true;
                }
                return false;
        }
    }

    /** isAdLoaded and loadInterstitialAd under the names some screens call them by. */
    public final boolean isLoaded() {
        return isAdLoaded();
    }

    public final void load(Context context, String unitId, String placement, AdController adController) {
        loadInterstitialAd(context, unitId, placement, adController);
    }

    public final void loadAd(Context context, String unitId, String placement, AdController adController) {
        loadInterstitialAd(context, unitId, placement, adController);
    }
}
