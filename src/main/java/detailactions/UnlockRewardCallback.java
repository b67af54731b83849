/*
 * Turns a rewarded ad's outcome into the detail screen's unlock: an earned reward records the
 * theme, then refreshes the buttons so they show it unlocked.
 */
package detailactions;

import com.google.android.gms.ads.AdError;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.ui.main.onlines.detail.KeyboardDetailActivity;

import app.callbacks.AdController;
import messages.AdAnalytics;

/** The rewarded ad that unlocks a premium theme: the reward records the theme, no ad says so. */
public final class UnlockRewardCallback extends AdController {
    public final KeyboardDetailActivity activity;

    public UnlockRewardCallback(KeyboardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(app.rewards.EarnedReward reward) {
        activity.recordRewardedTheme();
        activity.updateButtonState();
    }

    /** No ad came (the theme stays locked). */
    @Override
    public void onAdFailedToShow(AdError error) {
        // Only a message is shown; nothing is recorded, and the buttons stay as they were.
        AdAnalytics.showMessage(activity.getString(R.string.str_adss_not_available));
    }
}
