/*
 * A process-wide singleton the screens use for ads. initialize keeps the application context and
 * starts MobileAds; its completion sets initialized and triggers openAdLoader. Native and rewarded
 * loads check AdConfig's ad-free flag first and report failure at once. An interstitial show takes
 * the ad out of its holder, shows a loading dialog and posts the real show 800 ms later. A
 * rewarded show uses a loaded ad, or, for RewardCallback controllers only, fetches one behind a
 * dialog guarded by a timeout and a shared cancel flag.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.AdState;
import app.ads.FullScreenAdHolder;
import app.ads.NativeAdHolder;
import app.appstate.AppState;
import app.callbacks.AdController;
import app.config.AdConfig;
import app.dialogs.LoadingDialog;
import app.pager.OpenAdLoader;
import app.tracking.AdAnalytics;

/**
 * The ad engine the screens call: starts the ads SDK, loads native ads into a NativeAdHolder for a
 * slot, shows a held interstitial behind a short loading dialog, and loads and shows rewarded ads.
 * Every path ends in a callback on the screen's AdController, also when no ad is at hand.
 */
public final class AdManager2 {
    /** How long a rewarded ad fetched for showing may take before the user is told there is none. */
    public static final long REWARD_TIMEOUT_MS = 10000L;
    /**
     * Created lazily under the class lock in getInstance.
     */
    private static AdManager2 instance;

    /**
     * Shared with the helper callbacks. It holds the application context and the interstitial
     * loading dialog.
     */
    public final AdManager adManager = new AdManager();
    /** The interstitial shared by the screens. */
    public final FullScreenAdHolder interstitial = new FullScreenAdHolder(0);
    public final AdLoadingDialog loadingDialog = new AdLoadingDialog();
    /**
     * Bound to the main looper, so the rewarded timeout runs on the UI thread where the dialog and
     * the controller are used.
     */
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /** True once the ads SDK has reported its adapters. */
    public boolean initialized;
    /** The splash's open-app ad loader; one set before the SDK is ready loads once it is. */
    public OpenAdLoader openAdLoader;

    public static synchronized AdManager2 getInstance() {
        if (instance == null) {
            // Because getInstance is synchronized, concurrent first calls create only one
            // instance.
            instance = new AdManager2();
        }
        return instance;
    }

    public void initialize(Context context) {
        // The application context is kept instead of the caller's, so no activity is held after it
        // closes.
        adManager.appContext = context.getApplicationContext();
        AdInitListener listener = new AdInitListener(System.currentTimeMillis());
        MobileAds.initialize(context, status -> {
            listener.onInitializationComplete(status);
            initialized = true;
            // A loader set after this callback has run is not started here.
            if (openAdLoader != null) {
                openAdLoader.load();
            }
        });
    }

    /**
     * Loads a native ad for a slot. The controller gets onNativeAdLoaded(holder) with the filled
     * holder (layoutId kept as its adType), or onAdFailedToLoad, after which a slot hides itself.
     */
    public void loadNative(Activity activity, String unitId, String place, int layoutId, AdController callback) {
        NativeAdHolder holder = new NativeAdHolder(2);
        holder.adType = layoutId;
        // When ads are off, the controller gets onAdFailedToLoad(null) without onAdStartLoad
        // first.
        if (AdConfig.getInstance().isAdFree()) {
            holder.status = AdState.AD_LOAD_FAIL;
            callback.onAdFailedToLoad(null);
            return;
        }
        holder.status = AdState.AD_LOADING;
        NativeCallback nativeCallback = new NativeCallback(holder, callback);
        // onAdStartLoad and the start-load event come before the request is sent.
        callback.onAdStartLoad();
        AdAnalytics.logEvent(activity, place, "native", "ad_start_load", unitId, 0.0D, "");
        // Both listeners report through the same nativeCallback, which holds this holder and the
        // controller.
        new AdLoader.Builder(activity, unitId)
                .forNativeAd(new NativeAdLoadListener(activity, nativeCallback, place, unitId))
                .withAdListener(new NativeAdListener(activity, adManager, nativeCallback, place, unitId))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public void showNativeAd(Activity activity, String unitId, String place, int layoutId, AdController callback) {
        // Identical to showNativeSmallAd: both only call loadNative.
        loadNative(activity, unitId, place, layoutId, callback);
    }

    public void showNativeSmallAd(Activity activity, String unitId, String place, int layoutId, AdController callback) {
        loadNative(activity, unitId, place, layoutId, callback);
    }

    /** showInterstitialAd under the name KeyboardDetailActivity uses. */
    public void showInterstitial(Activity activity, FullScreenAdHolder holder, String place, AdController callback) {
        showInterstitialAd(activity, holder, place, callback);
    }

    /**
     * Shows the holder's interstitial 800 ms after a loading dialog, then reloads the holder. With
     * no loaded ad, ads off, or another full-screen ad on screen, the controller's next action runs
     * at once.
     */
    public void showInterstitialAd(Activity activity, FullScreenAdHolder holder, String place, AdController callback) {
        // A null callback is replaced by a fresh AdController, so the calls below need no null
        // check.
        AdController controller = callback != null ? callback : new AdController();
        if (holder == null || !holder.isAdLoaded() || AdConfig.getInstance().isAdFree()
                || AppState.getInstance().fullScreenAdShowing) {
            controller.onNextAction();
            return;
        }
        // The holder must hold an InterstitialAd here. Any other ad type throws
        // ClassCastException.
        InterstitialAd ad = (InterstitialAd) holder.ad;
        InterstitialCallback showCallback = new InterstitialCallback(new ForwardingCallback(controller, holder, activity, place));
        ad.setFullScreenContentCallback(new FullScreenCallback(adManager, showCallback, activity, place, ad, 1));
        // The ad is used once; ForwardingCallback loads the next one when it closes.
        holder.ad = null;
        // The status goes back to AD_INIT together with the cleared ad.
        holder.status = AdState.AD_INIT;
        // Any dialog left from an earlier show is closed before the reference is replaced.
        adManager.dismissDialog(activity);
        try {
            adManager.dialog = new LoadingDialog(activity);
            adManager.dialog.show();
        } catch (Exception e) {
            adManager.dialog = null;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdShowTask(adManager, activity, showCallback, ad, place), 800L);
    }

    /** Loads a rewarded ad; the controller hears onAdStartLoad, then onRewardedAdLoaded or onAdFailedToLoad. */
    public void loadRewardedAd(Activity activity, String unitId, String placement, AdController callback) {
        if (AdConfig.getInstance().isAdFree()) {
            // When ads are off, failure is reported without onAdStartLoad and no request is sent.
            callback.onAdFailedToLoad(null);
            return;
        }
        callback.onAdStartLoad();
        AdAnalytics.logEvent(activity, placement, "reward", "ad_start_load", unitId, 0.0D, "");
        // One RewardLoadCallbackWithListener carries the controller, placement and unit for both
        // outcomes.
        RewardedAd.load(activity, unitId, new AdRequest.Builder().build(),
                new RewardLoadCallbackWithListener(activity, adManager, callback, placement, unitId));
    }

    /**
     * Shows the holder's rewarded ad. With none loaded, a RewardCallback's ad is fetched behind the
     * loading dialog and shown when it comes; when none comes (or after REWARD_TIMEOUT_MS) the
     * controller hears onAdFailedToShow(null) and no reward is granted.
     */
    public void showRewardedAd(Activity activity, AdController callback, FullScreenAdHolder holder, Boolean reload,
            String placement, String unitId) {
        // With a loaded ad, the same session receives the full-screen events through
        // FullScreenCallback and the reward through RewardListener.
        if (holder != null && holder.isAdLoaded()) {
            RewardedAd ad = (RewardedAd) holder.ad;
            RewardedAdSession session = new RewardedAdSession(this, callback, holder, activity, reload, unitId, placement);
            ad.setFullScreenContentCallback(new FullScreenCallback(adManager, session, activity, placement, ad, 0));
            ad.show(activity, new RewardListener(session));
            return;
        }
        // Only RewardCallback controllers get the fetch-and-show fallback. Others, and every
        // controller while ads are off, fail at once.
        if (!(callback instanceof RewardCallback) || AdConfig.getInstance().isAdFree()) {
            callback.onAdFailedToShow(null);
            return;
        }
        // Without a holder, a fresh one keeps this fetch's state.
        FullScreenAdHolder state = holder != null ? holder : new FullScreenAdHolder(1);
        // Set by the timeout and handed to RewardShowCallback, so that callback can see that the
        // timeout has already fired.
        AtomicBoolean cancelled = new AtomicBoolean(false);
        loadingDialog.show(activity);
        // The handler is shared, so removing all its callbacks drops any earlier pending timeout.
        // Only the newest fetch can time out.
        timeoutHandler.removeCallbacksAndMessages(null);
        // Example: with REWARD_TIMEOUT_MS at 10000, if this runs 10 s later, the flag is set, the
        // dialog closes and the controller gets onAdFailedToShow(null).
        timeoutHandler.postDelayed(() -> {
            cancelled.set(true);
            loadingDialog.dismiss(activity);
            callback.onAdFailedToShow(null);
        }, REWARD_TIMEOUT_MS);
        RewardShowCallback showCallback = new RewardShowCallback(this, state, cancelled, (RewardCallback) callback,
                activity, placement, unitId);
        // The fetch goes through loadRewardedAd, so the ad-free check and start-load analytics
        // apply here too. RewardCallback passes the result on to showCallback.
        loadRewardedAd(activity, unitId, placement, new RewardCallback(this, state, showCallback));
    }
}
