/*
 * Waits for a rewarded load started for an immediate show, then shows the ad through
 * AdManager2.showRewardedAd or reports failure to the RewardCallback. Both outcomes first clear
 * state.adUnitId and stop there while the shared cancelled flag is set. Otherwise they dismiss the
 * owner's loading dialog and clear the owner's timeout handler, so the pending timeout cannot fire
 * after the result.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.FullScreenAdHolder;
import app.callbacks.AdController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RewardShowCallback extends AdController {
   public final AdManager2 owner;
   public final FullScreenAdHolder state;
   public final AtomicBoolean cancelled;
   public final AdController callback;
   public final Activity activity;
   public final String placement;
   public final String adUnitId;
   /**
    * Set only in the constructor, to FALSE; it is passed through to showRewardedAd.
    */
   public final Boolean rewardEarned;

   public RewardShowCallback(final AdManager2 owner, final FullScreenAdHolder state, final AtomicBoolean cancelled, final RewardCallback callback, final Activity activity, final String placement, final String adUnitId) {
      super();
      this.rewardEarned = Boolean.FALSE;
      this.owner = owner;
      this.state = state;
      this.cancelled = cancelled;
      this.callback = callback;
      this.activity = activity;
      this.placement = placement;
      this.adUnitId = adUnitId;
   }

   @Override
   public void onAdFailedToLoad(final LoadAdError loadAdError) {
      // Cleared before the cancel check, so the unit id is reset even when the result is ignored.
      this.state.adUnitId = null;
      if (this.cancelled.get()) {
         return;
      }
      // A failed load is reported as a failed show with a null error; RewardCallback kind 1 then
      // logs null error fields.
      this.callback.onAdFailedToShow(null);
      final AdManager2 owner = this.owner;
      owner.loadingDialog.dismiss(this.activity);
      owner.timeoutHandler.removeCallbacksAndMessages(null);
   }

   @Override
   public void onRewardedAdLoaded(final RewardedAd rewardedAd) {
      this.state.adUnitId = null;
      if (this.cancelled.get()) {
         return;
      }
      final AdManager2 owner = this.owner;
      owner.loadingDialog.dismiss(this.activity);
      owner.timeoutHandler.removeCallbacksAndMessages(null);
      final Boolean rewardEarned = this.rewardEarned;
      final AdController callback = this.callback;
      this.owner.showRewardedAd(this.activity, callback, this.state, rewardEarned, this.placement, this.adUnitId);
   }
}
