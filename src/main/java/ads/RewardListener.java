package ads;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.rewards.EarnedReward;

/**
 * Passes a reward from the SDK to the controller in holder.controller. With a null holder the reward is
 * dropped without notice.
 */
public final class RewardListener implements OnUserEarnedRewardListener {
   public final RewardedAdSession holder;

   public RewardListener(final RewardedAdSession holder) {
      this.holder = holder;
   }

   @Override
   public void onUserEarnedReward(final RewardItem item) {
      final RewardedAdSession holder = this.holder;
      if (holder != null) {
         Log.d("CustomAds", "onUserEarnedReward: ");
         holder.controller.onUserEarnedReward(new EarnedReward(item, 14));
      }
   }
}
