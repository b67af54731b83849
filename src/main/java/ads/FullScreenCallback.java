/*
 * Turns full-screen content events from the ads SDK into app callbacks, analytics events and
 * changes to shared flags for rewarded, interstitial and splash interstitial ads. In every mode,
 * showing an ad sets AppState.fullScreenAdShowing and a dismissal clears it. A click sets
 * AppState.adClicked only while manager.showRequested is true. The splash mode also clears
 * manager.interstitialAd and manager.adShowing. In modes 1 and 2, manager.keepSplash stops
 * onNextAction from being sent on close or failure.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.tracking.AdAnalytics;
import app.callbacks.AdController;
import app.appstate.AppState;
import com.ixlefen.colorkeyboard.neonled.utils.AdUtils;

/**
 * Handles full-screen events for three ad kinds; mode decides how the stored objects are cast.
 * Mode 0 expects a RewardedAdSession, an Activity context and a RewardedAd. Mode 1 expects an
 * AdController and an InterstitialAd. Any other mode expects an AdController and the ad unit id as
 * a String.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
   // 0: rewarded ad, 1: interstitial ad, 2: splash interstitial ad
   public final int mode;
   /**
    * Shared AdManager whose flags, dialog and splash ad these callbacks read and reset.
    */
   public final AdManager manager;
   /**
    * RewardedAdSession in mode 0, AdController otherwise; it may be null, and each branch checks
    * it before use.
    */
   public final Object callbackHolder;
   /**
    * Cast to Activity in mode 0 and to FragmentActivity when the splash ad is dismissed.
    */
   public final Context context;
   public final String placement;
   /**
    * The loaded ad object in modes 0 and 1, the unit id String in splash mode.
    */
   public final Object adObject;

   public FullScreenCallback(final AdManager manager, final Object callbackHolder, final Context context, final String placement, final Object adObject, final int mode) {
      super();
      this.mode = mode;
      this.manager = manager;
      this.callbackHolder = callbackHolder;
      this.context = context;
      this.placement = placement;
      this.adObject = adObject;
   }

   @Override
   public void onAdClicked() {
      // Every mode notifies the controller, records the click and logs an ad_click event with
      // value 0.
      switch (this.mode) {
         case 0: {
            super.onAdClicked();
            if (this.manager.showRequested) {
               AppState.getInstance().adClicked = true;
            }
            // In mode 0 the controller is not callbackHolder itself; it sits in holder.controller.
            RewardedAdSession holder = (RewardedAdSession)this.callbackHolder;
            if (holder != null) {
               Log.d("CustomAds", "onAdClicked: ");
               holder.controller.onAdClicked();
            }
            Activity activity = (Activity)this.context;
            RewardedAd ad = (RewardedAd)this.adObject;
            AdAnalytics.recordClick(activity, ad.getAdUnitId());
            String adUnitId = ad.getAdUnitId();
            AdAnalytics.logEvent(activity, this.placement, "reward", "ad_click", adUnitId, 0.0D, "");
            return;
         }
         case 1: {
            super.onAdClicked();
            if (this.manager.showRequested) {
               AppState.getInstance().adClicked = true;
            }
            AdController controller = (AdController)this.callbackHolder;
            if (controller != null) {
               controller.onAdClicked();
            }
            InterstitialAd ad = (InterstitialAd)this.adObject;
            AdAnalytics.recordClick(this.context, ad.getAdUnitId());
            String adUnitId = ad.getAdUnitId();
            AdAnalytics.logEvent(this.context, this.placement, "interstitial", "ad_click", adUnitId, 0.0D, "");
            return;
         }
         default: {
            super.onAdClicked();
            AdController controller = (AdController)this.callbackHolder;
            if (controller != null) {
               controller.onAdClicked();
            }
            // Splash mode takes the unit id directly from adObject and reports against
            // manager.appContext rather than this.context.
            Context appContext = this.manager.appContext;
            String adUnitId = (String)this.adObject;
            AdAnalytics.logEvent(appContext, this.placement, "interstitial", "ad_click", adUnitId, 0.0D, "");
            if (this.manager.showRequested) {
               AppState.getInstance().adClicked = true;
            }
            AdAnalytics.recordClick(this.manager.appContext, adUnitId);
         }
      }
   }

   @Override
   public void onAdDismissedFullScreenContent() {
      switch (this.mode) {
         case 0: {
            super.onAdDismissedFullScreenContent();
            // Closing a rewarded ad does three things. It clears the held ad and dismisses the
            // loading dialog. When holder.reload is true, it also starts the next rewarded load
            // with the stored activity and strings.
            RewardedAdSession holder = (RewardedAdSession)this.callbackHolder;
            if (holder != null) {
               Log.d("CustomAds", "onRewardedAdClosed: ");
               holder.controller.onNextAction();
               holder.adHolder.ad = null;
               AdManager2 manager2 = holder.manager;
               Activity activity = holder.activity;
               manager2.loadingDialog.dismiss(activity);
               if (holder.reload) {
                  holder.adHolder.loadAdWithActivity(holder.activity, holder.adUnitId, holder.placement);
               }
            }
            // The showing flag is cleared even when no session holder was given.
            AppState.getInstance().fullScreenAdShowing = false;
            return;
         }
         case 1: {
            super.onAdDismissedFullScreenContent();
            AppState.getInstance().fullScreenAdShowing = false;
            AdController controller = (AdController)this.callbackHolder;
            if (controller != null) {
               // With keepSplash set, the controller gets only onAdClosed and no onNextAction.
               if (!this.manager.keepSplash) {
                  controller.onNextAction();
               }
               controller.onAdClosed();
            }
            // Mode 1 calls dismiss on the dialog directly, while the splash branch goes through
            // dismissDialog, which also checks that it is showing and that the activity is alive.
            Dialog dialog = this.manager.dialog;
            if (dialog != null) {
               dialog.dismiss();
            }
            Log.e("ExampleStudioAdmob", "onAdDismissedFullScreenContent");
            return;
         }
         default: {
            Log.d("ExampleStudioAdmob", " Splash:onAdDismissedFullScreenContent ");
            AppState.getInstance().fullScreenAdShowing = false;
            // With the ad cleared, a later showSplash call without a fresh load goes straight to
            // onNextAction.
            this.manager.interstitialAd = null;
            AdController controller = (AdController)this.callbackHolder;
            if (controller != null) {
               if (!this.manager.keepSplash) {
                  controller.onNextAction();
               }
               controller.onAdClosed();
               // The dialog is dismissed only when a controller was given.
               this.manager.dismissDialog((FragmentActivity)this.context);
            }

            // adShowing is reset last, after the controller has been told.
            this.manager.adShowing = false;
         }
      }
   }

   @Override
   public void onAdFailedToShowFullScreenContent(AdError adError) {
      switch (this.mode) {
         case 0: {
            super.onAdFailedToShowFullScreenContent(adError);
            Activity activity = (Activity)this.context;
            String adUnitId = ((RewardedAd)this.adObject).getAdUnitId();
            AdAnalytics.logEvent(activity, this.placement, "reward", "ad_show_fail", adUnitId, 0.0D, "");
            RewardedAdSession holder = (RewardedAdSession)this.callbackHolder;
            if (holder != null) {
               // Only the numeric error code is passed on; the message is dropped.
               holder.onRewardedAdFailedToShow(adError.getCode());
            }
            return;
         }
         case 1: {
            super.onAdFailedToShowFullScreenContent(adError);
            Log.e("ExampleStudioAdmob", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
            String adUnitId = ((InterstitialAd)this.adObject).getAdUnitId();
            AdAnalytics.logEvent(this.context, this.placement, "interstitial", "ad_show_fail", adUnitId, 0.0D, "");
            AdController controller = (AdController)this.callbackHolder;
            if (controller != null) {
               // The failure is reported before onNextAction, and the dialog is dismissed only
               // when a controller exists.
               controller.onAdFailedToShow(adError);
               if (!this.manager.keepSplash) {
                  controller.onNextAction();
               }
               Dialog dialog = this.manager.dialog;
               if (dialog != null) {
                  dialog.dismiss();
               }
            }
            return;
         }
         default: {
            Log.e("ExampleStudioAdmob", "Splash onAdFailedToShowFullScreenContent: " + adError.getMessage());
            Context appContext = this.manager.appContext;
            String adUnitId = (String)this.adObject;
            AdAnalytics.logEvent(appContext, this.placement, "interstitial", "ad_show_fail", adUnitId, 0.0D, "");
            // The splash ad and adShowing are cleared before the controller is told of the
            // failure.
            this.manager.interstitialAd = null;
            this.manager.adShowing = false;
            AdController controller = (AdController)this.callbackHolder;
            if (controller != null) {
               controller.onAdFailedToShow(adError);
               if (!this.manager.keepSplash) {
                  controller.onNextAction();
               }
               Dialog dialog = this.manager.dialog;
               if (dialog != null) {
                  dialog.dismiss();
               }
            }
         }
      }
   }

   @Override
   public void onAdImpression() {
      // Both branches only call the base method; impressions trigger no app-side work.
      switch (this.mode) {
         case 2:
            super.onAdImpression();
            return;
         default:
            super.onAdImpression();
            return;
      }
   }

   @Override
   public void onAdShowedFullScreenContent() {
      switch (this.mode) {
         case 0:
            super.onAdShowedFullScreenContent();
            AppState.getInstance().fullScreenAdShowing = true;
            // The next rewarded load starts as soon as one ad is on screen, using manager.adUnitId
            // (the last id passed to loadRewarded) and subject to its ad-free check.
            this.manager.loadRewarded((Activity)this.context, this.manager.adUnitId, this.placement);
            return;
         case 1: {
            super.onAdShowedFullScreenContent();
            Log.e("ExampleStudioAdmob", "onAdShowedFullScreenContent ");
            // The shown interstitial is recorded through AdUtils before the flag is set and the
            // controller is told.
            AdUtils.markInterstitialShown(this.context);
            AppState.getInstance().fullScreenAdShowing = true;
            AdController controller = (AdController)this.callbackHolder;
            if (controller != null) {
               controller.onAdShowed();
            }
            return;
         }
         default: {
            Log.d("ExampleStudioAdmob", " Splash:onAdShowedFullScreenContent ");
            AppState.getInstance().fullScreenAdShowing = true;
            // The splash show has finished, so adShowing is cleared while the ad is still on
            // screen.
            this.manager.adShowing = false;
            AdController controller = (AdController)this.callbackHolder;
            if (controller != null) {
               controller.onAdShowed();
            }
         }
      }
   }
}
