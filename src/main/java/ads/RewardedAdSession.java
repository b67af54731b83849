package ads;

import android.app.Activity;
import android.util.Log;

import app.ads.FullScreenAdHolder;
import app.callbacks.AdController;

/**
 * One show of a rewarded ad, read by FullScreenCallback (mode 0) and RewardListener: root the
 * screen's controller, dir the holder, file the manager, dirOrPath the activity, reports whether
 * to load the next ad afterwards, owner the ad unit id and priority the placement.
 */
public final class RewardedAdSession {
    public final AdController root;
    public final FullScreenAdHolder dir;
    public final AdManager2 file;
    public final Activity dirOrPath;
    public final Boolean reports;
    public final String owner;
    public final String priority;

    public RewardedAdSession(AdManager2 adManager2, AdController adController, FullScreenAdHolder fullScreenAdHolder,
            Activity activity, Boolean reloadOnFailure, String adUnitId, String placement) {
        this.file = adManager2;
        this.root = adController;
        this.dir = fullScreenAdHolder;
        this.dirOrPath = activity;
        this.reports = reloadOnFailure;
        this.owner = adUnitId;
        this.priority = placement;
    }

    public void onRewardedAdFailedToShow(int errorCode) {
        Log.d("CustomAds", "onRewardedAdFailedToShow: " + errorCode);
        root.reset();
        dir.ad = null;
        file.loadingDialog.dismiss(dirOrPath);
        if (reports) {
            dir.loadAdWithActivity(dirOrPath, owner, priority);
        }
    }
}
