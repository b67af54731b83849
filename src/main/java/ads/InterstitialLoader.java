/*
 * Receives the result of a single interstitial load. It logs ad_load_success or ad_load_fail for
 * its placement and unit id, and forwards the ad or the error to an optional AdController. On
 * success it also attaches a CallbackDispatcher in mode 3 as the ad's paid-event listener.
 */
package ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.tracking.AdAnalytics;
import app.callbacks.AdController;

public final class InterstitialLoader extends InterstitialAdLoadCallback {

	public final Context context;

	public final String placement;

	public final AdController callback;

	public final String adUnitId;

	public InterstitialLoader(
			Context context, AdController callback, String placement,
			String adUnitId
	) {
		this.context = context;
		this.placement = placement;
		this.adUnitId = adUnitId;
		this.callback = callback;
	}

	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError) {
		Log.i("ExampleStudioAdmob", loadAdError.getMessage());
		AdAnalytics.logEvent(context, placement, "interstitial", "ad_load_fail", adUnitId, 0.0D, "");
		// The controller may be null; the failure is still logged.
		if (callback != null) {
			callback.onAdFailedToLoad(loadAdError);
		}
	}

	@Override
	public void onAdLoaded(InterstitialAd ad) {
		AdAnalytics.logEvent(context, placement, "interstitial", "ad_load_success", adUnitId, 0.0D, "");
		if (callback != null) {
			callback.onInterstitialAdLoaded(ad);
		}
		// This runs after the controller has received the ad, so it replaces any paid-event
		// listener the controller set inside onInterstitialAdLoaded.
		ad.setOnPaidEventListener(new CallbackDispatcher(context, placement, adUnitId, ad, 3));
		Log.i("ExampleStudioAdmob", "InterstitialAds onAdLoaded");
	}
}
