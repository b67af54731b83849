/*
 * Wraps another AdController and passes click, show, close, fail-to-show and next-action events on
 * to it. After an interstitial closes or fails to show, it asks the shared FullScreenAdHolder to
 * load the next one with the stored unit id, the same placement and the same delegate. When
 * reloadOnClose is false it instead clears the held ad and returns the holder to AD_INIT.
 */
package ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;

import app.ads.AdState;
import app.ads.FullScreenAdHolder;
import app.callbacks.AdController;

public final class ForwardingCallback extends AdController {

	public final Context context;

	public final AdController delegate;

	// When set, a new interstitial is requested after the current one closes or fails to show
	public final boolean reloadOnClose;

	public final FullScreenAdHolder state;

	public final String placement;

	public ForwardingCallback(AdController delegate, FullScreenAdHolder adHolder, Context context, String placement) {
		this.delegate = delegate;
		this.reloadOnClose = true;
		this.state = adHolder;
		this.context = context;
		this.placement = placement;
	}

	@Override
	public void onAdClicked() {
		delegate.onAdClicked();
	}

	@Override
	public void onAdClosed() {
		Log.d("CustomAds", "onAdClosed: ");
		// The delegate is told first; the reload then gets the same delegate, so the next load's
		// events reach it too.
		delegate.onAdClosed();
		if (reloadOnClose) {
			// The holder stores the unit id in a wider type, so it is cast to String here.
			state.loadInterstitialAd(context, (String) state.adUnitId, placement, delegate);
		} else {
			state.ad = null;
			state.status = AdState.AD_INIT;
		}
	}

	@Override
	public void onAdFailedToShow(AdError error) {
		Log.d("CustomAds", "onAdFailedToShow: ");
		delegate.onAdFailedToShow(error);
		if (reloadOnClose) {
			state.loadInterstitialAd(context, (String) state.adUnitId, placement, delegate);
		} else {
			state.ad = null;
			state.status = AdState.AD_INIT;
		}
	}

	@Override
	public void onAdShowed() {
		delegate.onAdShowed();
	}

	@Override
	public void onNextAction() {
		Log.d("CustomAds", "onNextAction: ");
		delegate.onNextAction();
	}
}
