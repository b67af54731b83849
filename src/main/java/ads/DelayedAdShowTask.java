/*
 * Delayed job that shows an interstitial only if the target activity has reached RESUMED, and
 * otherwise dismisses the loading dialog and reports a show failure. Mode 0 is the splash path,
 * which shows the interstitial the AdManager currently holds and uses its loading, keepSplash and
 * adShowing flags. Mode 1 shows a specific ad handed to the constructor. Both modes log ad_show or
 * ad_show_fail to analytics and can notify the caller's AdController.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.callbacks.AdController;
import app.tracking.AdAnalytics;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class DelayedAdShowTask implements Runnable {
    /**
     * Set only by the constructors: 0 for the FragmentActivity constructor, 1 for the
     * InterstitialAd constructor.
     */
    public final int mode;
    public final Context context;
    public final AdController callback;
    /**
     * In mode 0 this holds the ad unit id String; in mode 1 it holds the InterstitialAd to show.
     */
    public final Object ad;
    public final String placement;
    public final AdManager owner;

    public DelayedAdShowTask(AdManager owner, Context context, InterstitialCallback callback, InterstitialAd ad, String placement) {
        this.mode = 1;
        this.owner = owner;
        this.context = context;
        this.callback = callback;
        this.ad = ad;
        this.placement = placement;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                FragmentActivity activity = (FragmentActivity) this.context;
                AdController callback = this.callback;
                AdManager owner = this.owner;
                String adUnitId = (String) this.ad;
                String placement = this.placement;
                // An activity below RESUMED is treated as being in the background, and control
                // drops to the failure branch below.
                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    // With keepSplash, the caller moves on at once and the dialog is dismissed 1.5
                    // s later. Reusing the owner's handler and clearing its queue leaves only the
                    // latest dismissal pending.
                    if (owner.keepSplash && callback != null) {
                        callback.onNextAction();
                        if (owner.uiHandler == null) {
                            owner.uiHandler = new Handler(Looper.getMainLooper());
                        } else {
                            owner.uiHandler.removeCallbacksAndMessages(null);
                        }
                        owner.uiHandler.postDelayed(() -> owner.dismissDialog(activity), 1500L);
                    }
                    Log.e("bc", "onShowSplash: show splash -  " + owner.loading);
                    // When the owner is not loading, nothing is shown and the task ends after the
                    // keepSplash step.
                    if (owner.loading) {
                        if (owner.interstitialAd != null) {
                            StringBuilder sb = new StringBuilder();
                            Log.i("SampleAdmob", sb.append("start show InterstitialAd ").append(activity.getLifecycle().getCurrentState().name()).append("/").append(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name()).toString());
                            owner.cancelTimeout();
                            owner.interstitialAd.show(activity);
                            AdAnalytics.logEvent(owner.appContext, placement, "interstitial", "ad_show", adUnitId, 0.0, "");
                            // adShowing is cleared right after show() is called, not when the ad
                            // is closed.
                            owner.adShowing = false;
                        } else if (callback != null) {
                            if (owner.dialog != null) {
                                owner.dialog.dismiss();
                            }
                            // With keepSplash the caller was already moved on above.
                            if (!owner.keepSplash) {
                                callback.onNextAction();
                            }
                            owner.adShowing = false;
                        }
                    }
                    return;
                }
                // Failure path: the dialog is closed and the showing flag cleared before analytics
                // and the callback hear of the failure.
                owner.dismissDialog(activity);
                owner.adShowing = false;
                AdAnalytics.logEvent(owner.appContext, placement, "interstitial", "ad_show_fail", adUnitId, 0.0, "");
                Log.e("SampleAdmob", "onShowSplash:   show fail in background after show loading ad");
                if (callback != null) {
                    callback.onAdFailedToShow(new AdError(0, " show fail in background after show loading ad", "CustomAds"));
                }
                return;
            }
            // Unlike mode 0, this branch does not check owner.loading and shows the given ad
            // directly.
            case 1: {
                AdManager adManager = this.owner;
                Object object = this.context;
                InterstitialAd interstitialAd = (InterstitialAd) this.ad;
                if (((AppCompatActivity) object).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    if (adManager.keepSplash) {
                        if (this.callback != null) {
                            this.callback.onNextAction();
                        }
                        // A fresh Handler uses the current thread's Looper, so this dismissal is
                        // not cleared by the owner's uiHandler.
                        new Handler().postDelayed(() -> adManager.dismissDialog((Activity) object), 1500L);
                    }
                    StringBuilder sb = new StringBuilder("start show InterstitialAd ");
                    AppCompatActivity appCompatActivity = (AppCompatActivity) object;
                    Log.i("SampleAdmob", sb.append(appCompatActivity.getLifecycle().getCurrentState().name()).append("/").append(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name()).toString());
                    interstitialAd.show(appCompatActivity);
                    // The ad unit id for analytics is read from the ad itself instead of being
                    // passed in.
                    AdAnalytics.logEvent((Context) object, this.placement, "interstitial", "ad_show", interstitialAd.getAdUnitId(), 0.0, "");
                } else {
                    adManager.dismissDialog((Activity) object);
                    Log.e("SampleAdmob", "showInterstitialAd:   show fail in background after show loading ad");
                    if (this.callback != null) {
                        this.callback.onAdFailedToShow(new AdError(0, " show fail in background after show loading ad", "CustomAds"));
                    }
                    AdAnalytics.logEvent((Context) object, this.placement, "interstitial", "ad_show_fail", interstitialAd.getAdUnitId(), 0.0, "");
                }
            }
        }
    }

    /**
     * Mode 0 constructor; the ad unit id is kept in the ad slot and read back as a String in run.
     */
    public DelayedAdShowTask(AdManager owner, FragmentActivity context, AdController callback, String placement, String adUnitId) {
        this.mode = 0;
        this.owner = owner;
        this.context = context;
        this.callback = callback;
        this.placement = placement;
        this.ad = adUnitId;
    }
}
