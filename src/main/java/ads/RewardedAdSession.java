/*
 * Holds the state of one rewarded-ad show so later callbacks can reach it. Its one method rolls
 * the show back when the ad fails to show: the controller is reset, the ad is dropped, the loading
 * dialog is closed, and, if asked, a new load starts under the same unit id and placement.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import app.ads.FullScreenAdHolder;
import app.callbacks.AdController;

/**
 * One show of a rewarded ad, read by FullScreenCallback (mode 0) and RewardListener: the screen's
 * controller, the ad's holder, the manager, the activity, whether to load the next ad afterwards
 * (reload), the ad unit id and the placement.
 */
public final class RewardedAdSession {
    public final AdController controller;
    public final FullScreenAdHolder adHolder;
    public final AdManager2 manager;
    public final Activity activity;
    public final Boolean reload;
    public final String adUnitId;
    public final String placement;

    public RewardedAdSession(AdManager2 adManager2, AdController adController, FullScreenAdHolder fullScreenAdHolder,
            Activity activity, Boolean reload, String adUnitId, String placement) {
        this.manager = adManager2;
        this.controller = adController;
        this.adHolder = fullScreenAdHolder;
        this.activity = activity;
        this.reload = reload;
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    public void onRewardedAdFailedToShow(int errorCode) {
        Log.d("CustomAds", "onRewardedAdFailedToShow: " + errorCode);
        controller.reset();
        // Dropped even when no reload follows, so the holder stops holding the ad that failed.
        adHolder.ad = null;
        manager.loadingDialog.dismiss(activity);
        // Unboxed here, so reload must not be null; true starts a fresh load for the next show.
        if (reload) {
            adHolder.loadAdWithActivity(activity, adUnitId, placement);
        }
    }
}
