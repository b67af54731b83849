/*
 * Each override switches on kind and ignores events meant for the other role, so an instance
 * reacts only to the events of its own role. The fields are typed Object because the two
 * constructors fill them with different types. The casts in each branch are valid only while kind
 * matches the constructor that set it.
 */
package ads;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.AdState;
import app.ads.FullScreenAdHolder;
import app.callbacks.AdController;
import app.events.RewardEvent;
import app.rewards.EarnedReward;
import app.analytics.Analytics;
import kotlin.jvm.functions.Function1;

/**
 * The constructor chosen sets the role. Kind 0 forwards load events and stores the loaded ad in a
 * FullScreenAdHolder. Kind 1 turns show events into RewardEvent values for a listener
 * (a Kotlin Function1).
 */
public final class RewardCallback extends AdController {

	/**
	 * FullScreenAdHolder for kind 0, the Function1 listener for kind 1.
	 */
	public final Object holder;

	/**
	 * AdManager2 for kind 0 and an Activity for kind 1; only the kind 1 path reads it.
	 */
	public final Object context;

	// 0: forwards loading events, 1: reports show results to a listener
	public final int kind;

	/**
	 * Downstream AdController for kind 0, the placement String for kind 1.
	 */
	public final Object callback;

	public RewardCallback(AdManager2 context, FullScreenAdHolder holder, AdController callback) {
		kind = 0;
		this.context = context;
		this.holder = holder;
		this.callback = callback;
	}

	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError) {
		switch (kind) {
			case 0: {
				// Start and failure events tolerate a null downstream controller.
				if (callback != null) {
					((AdController) callback).onAdFailedToLoad(loadAdError);
				}
				break;
			}
			default:
				break;
		}
	}

	@Override
	public void onAdFailedToShow(AdError error) {
		switch (kind) {
			case 1: {
				Function1 listener = (Function1) holder;
				listener.invoke(RewardEvent.SHOW_FAIL);

				Bundle bundle = new Bundle();
				// RewardShowCallback reports a failed load with a null error, so both the error
				// text and the code are null in that case.
				bundle.putString("ad_error", error != null ? error.getMessage() : null);
				// The code becomes a decimal string; for example, a code of 3 is stored as "3".
				bundle.putString("ad_code", error != null ? Integer.valueOf(error.getCode()).toString() : null);
				bundle.putString("ad_place", (String) callback);
				bundle.putString("ad_event", "show_fail");
				bundle.putString("ad_type", "reward");
				Analytics.logEvent(
						(Activity) context,
						"onAdFailedToShow", bundle
				);
				break;
			}
			default:
				break;
		}
	}

	@Override
	public void onNextAction() {
		switch (kind) {
			case 1: {
				((Function1) holder).invoke(RewardEvent.CLOSED);
				break;
			}
			default:
				break;
		}
	}

	@Override
	public void onRewardedAdLoaded(RewardedAd ad) {
		switch (kind) {
			case 0: {
				FullScreenAdHolder adHolder = (FullScreenAdHolder) holder;
				// The ad and the AD_LOADED status are stored before the downstream controller
				// hears of the load.
				adHolder.ad = ad;
				adHolder.status = AdState.AD_LOADED;
				((AdController) callback).onRewardedAdLoaded(ad);
				break;
			}
			default:
				break;
		}
	}

	@Override
	public void onAdStartLoad() {
		switch (kind) {
			case 0: {
				if (callback != null) {
					((AdController) callback).onAdStartLoad();
				}
				break;
			}
			default:
				break;
		}
	}

	@Override
	public void onUserEarnedReward(EarnedReward earnedReward) {
		switch (kind) {
			case 1: {
				((Function1) holder).invoke(RewardEvent.EARNED);
				break;
			}
			default:
				break;
		}
	}

	/**
	 * In this constructor holder receives the Function1 listener, and callback receives the placement
	 * string.
	 */
	public RewardCallback(final Activity context, final String placement, final Function1 callback) {
		this.kind = 1;
		this.holder = callback;
		this.callback = placement;
		this.context = context;
	}
}
