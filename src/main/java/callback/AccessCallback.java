/*
 * Reacts to the outcome of a rewarded ad for the theme editor: an earned reward hands the stored
 * key to the activity, while a failed show puts up an error message.
 */
package callback;

import com.google.android.gms.ads.AdError;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.NewThemeActivity;

import app.callbacks.AdController;

/**
 * The result of a rewarded ad shown for a locked item. kind 6: the theme editor gets the reward
 * key once the reward is earned; without an ad the user is told the ad could not be shown.
 */
public final class AccessCallback extends AdController {
    public final int kind;
    public final Object owner;
    public final String key;

    public AccessCallback(int kind, Object owner, String key) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    /**
     * owner is cast to NewThemeActivity whatever kind holds, so owner must be that activity or the
     * cast throws a ClassCastException.
     */
    @Override
    public void onUserEarnedReward(app.rewards.EarnedReward earnedReward) {
        ((NewThemeActivity) owner).onRewardEarned(key);
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        // The same cast applies here; the message is read from the activity's string resources and
        // passed to the object returned by getOther.
        NewThemeActivity activity = (NewThemeActivity) owner;
        activity.getOther().show(activity.getString(R.string.token_ads_error));
    }
}
