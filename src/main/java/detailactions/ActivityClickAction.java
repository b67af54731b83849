/*
 * Forwards the detail screen's ad events to the activity, and kind chooses which events it acts
 * on; an event that does not match its kind does nothing.
 */
package detailactions;

import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.ixlefen.colorkeyboard.neonled.ui.main.onlines.detail.KeyboardDetailActivity;

import app.ads.NativeAdHolder;
import app.callbacks.AdController;

/** The detail screen's ads: kind 0 its native ad (hidden when none comes), 1 the interstitial, after which the waiting action runs. */
public final class ActivityClickAction extends AdController {
    public final KeyboardDetailActivity activity;
    public final int kind;

    public ActivityClickAction(KeyboardDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (kind == 0) {
            activity.binding.nativeAd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAdHolder holder) {
        if (kind == 0) {
            activity.binding.nativeAd.bindAd(activity, holder);
        }
    }

    @Override
    public void onNextAction() {
        if (kind == 1) {
            activity.handleAdsAction();
        }
    }

    @Override
    public void onAdFailedToShow(AdError error) {
        // A kind 1 ad that cannot be shown still reaches handleAdsAction through onNextAction, so
        // the waiting action runs whether or not the ad appeared; for kind 0 this does nothing.
        onNextAction();
    }
}
