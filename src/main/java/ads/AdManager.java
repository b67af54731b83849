/*
 * Loads rewarded and interstitial ads, shows a splash interstitial behind a short loading dialog,
 * and binds a loaded native ad into a native ad view. Its public fields are state shared with the
 * listener objects it creates. SplashLoadCallback stores a loaded ad in interstitialAd and reads
 * timedOut and showOnLoad. FullScreenCallback clears interstitialAd and adShowing when the splash
 * ad shows, closes or fails. showSplash can only show something after interstitialAd has been
 * filled; otherwise the caller goes straight to its next action. Both load methods stop early when
 * AdConfig reports the app as ad-free.
 */
package ads;

import com.ixlefen.colorkeyboard.neonled.R;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.tracking.AdAnalytics;
import app.callbacks.AdController;
import app.config.AdConfig;
import app.dialogs.LoadingDialog;
import app.listeners.PaidEventListener;

import java.util.Objects;

public final class AdManager {
	/**
	 * When true, SplashLoadCallback shows the splash interstitial as soon as it has loaded instead
	 * of only storing it.
	 */
	public boolean showOnLoad;
	public LoadingDialog dialog;
	public Handler uiHandler;
	/**
	 * Checked by SplashLoadCallback: while true, load results that arrive are logged and otherwise
	 * ignored.
	 */
	public boolean timedOut;
	/**
	 * Holds the pending load-timeout work; cancelTimeout clears everything queued on it.
	 */
	public Handler timeoutHandler;
	/**
	 * Set at the start of showSplash and cleared when the app is in the background, or by
	 * FullScreenCallback when the splash ad shows, closes or fails to show.
	 */
	public boolean adShowing;
	/**
	 * The splash ad waiting to be shown, filled by SplashLoadCallback and set back to null by
	 * FullScreenCallback after it closes or fails to show.
	 */
	public InterstitialAd interstitialAd;
	/**
	 * Main-thread handler created on first use; later calls clear its queue before posting, so
	 * only the newest delayed show stays pending.
	 */
	public Handler delayHandler;
	/**
	 * Last rewarded unit id passed to loadRewarded; FullScreenCallback mode 0 reuses it to start
	 * the next rewarded load once an ad is on screen.
	 */
	public String adUnitId;
	public RewardedAd rewardedAd;
	public int loadCount;
	/**
	 * When true, FullScreenCallback sends only onAdClosed or onAdFailedToShow for interstitials
	 * and skips onNextAction.
	 */
	public boolean keepSplash;
	public boolean loading;

	/**
	 * When true, a click on any full-screen ad sets AppState.adClicked.
	 */
	public boolean showRequested;
	/**
	 * Context FullScreenCallback's splash mode uses for analytics and click recording.
	 */
	public Context appContext;

	/**
	 * Dismisses only a dialog that exists and is showing, and only while the activity is not
	 * destroyed; any exception is logged and swallowed.
	 */
	public final void dismissDialog(Activity activity) {
		try {
			if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
				dialog.dismiss();
			}
		} catch (Exception e) {
			Log.e("ExampleStudioAdmob", "dismissDialog error", e);
		}
	}

	public final void loadRewarded(Context context, String adUnitId, String placement) {
		// The unit id is stored before the ad-free check, so it is updated even when no load
		// starts.
		this.adUnitId = adUnitId;
		if (AdConfig.getInstance().isAdFree()) {
			return;
		}
		AdAnalytics.logEvent(context, placement, "reward", "ad_start_load", adUnitId, 0.0D, "");
		// The load result goes to a RewardLoadListener that receives this manager, the context,
		// the placement and the unit id.
		RewardedAd.load(context, adUnitId, new AdRequest.Builder().build(), new RewardLoadListener(this, context, placement, adUnitId));
	}

	public static void loadInterstitial(Context context, String adUnitId, String placement, AdController callback) {
		// Nothing is loaded when ads are off or the stored count for this unit has reached 100
		if (AdConfig.getInstance().isAdFree() || context.getSharedPreferences("setting_admod.pref", 0).getInt(adUnitId, 0) >= 100) {
			// The skip path reports a null ad through the success callback rather than a failure;
			// SplashLoadCallback treats null as no ad and moves to the next action.
			callback.onInterstitialAdLoaded(null);
			return;
		}

		// The controller hears that loading started before the event is logged and the request is
		// sent.
		callback.onAdStartLoad();
		AdAnalytics.logEvent(context, placement, "interstitial", "ad_start_load", adUnitId, 0.0D, "");
		// InterstitialLoader logs the outcome and passes the ad or the error to callback.
		InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialLoader(context, callback, placement, adUnitId));
	}

	public final void showSplash(FragmentActivity activity, String placement, AdController callback) {
		adShowing = true;
		Log.d("ExampleStudioAdmob", "onShowSplash: ");
		// Stops any pending load timeout so it cannot fire while this show is under way.
		cancelTimeout();
		if (interstitialAd == null) {
			callback.onNextAction();
			return;
		}
		String adUnitId = interstitialAd.getAdUnitId();
		interstitialAd.setOnPaidEventListener(new PaidEventListener(this, adUnitId, placement, 1));
		// Mode 2 selects FullScreenCallback's splash branch, which expects this callback as the
		// controller and the unit id as a String.
		interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, callback, activity, placement, adUnitId, 2));
		// Only show while the app process is in the foreground
		if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
			try {
				// Any earlier dialog is dismissed before the reference is replaced; if creating or
				// showing the new one fails, the reference is cleared so later dismiss calls skip
				// it.
				dismissDialog(activity);
				dialog = new LoadingDialog(activity);
				dialog.show();
			} catch (Exception e) {
				Log.e("ExampleStudioAdmob", "show dialog error", e);
				dialog = null;
			}
			if (delayHandler == null) {
				delayHandler = new Handler(Looper.getMainLooper());
			} else {
				delayHandler.removeCallbacksAndMessages(null);
			}
			// The ad is shown 800 ms later by DelayedAdShowTask, and the loading dialog stays up
			// during that gap.
			delayHandler.postDelayed(new DelayedAdShowTask(this, activity, callback, placement, adUnitId), 800L);
			return;
		}
		// In the background nothing is shown and the callback is not called; only adShowing is
		// reset.
		adShowing = false;
		Log.e("ExampleStudioAdmob", "onShowSplash: fail on background");
	}

	public final void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
		// Each asset is bound in its own try block, so a missing view or a wrong view type for one
		// asset does not stop the others from being filled.
		adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
		if (adView.getMediaView() != null) {
			// NativeSizeValidator runs one second later on the media view's message queue, after
			// layout has had time to happen.
			adView.getMediaView().postDelayed(new NativeSizeValidator(this, adView), 1000L);
		}
		adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
		adView.setBodyView(adView.findViewById(R.id.ad_body));
		adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
		adView.setIconView(adView.findViewById(R.id.ad_app_icon));
		adView.setPriceView(adView.findViewById(R.id.ad_price));
		adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
		adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
		try {
			((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (nativeAd.getBody() == null) {
				// A missing body, call to action, price or rating makes the view INVISIBLE so it
				// keeps its space; a missing icon or advertiser uses GONE.
				adView.getBodyView().setVisibility(View.INVISIBLE);
			} else {
				adView.getBodyView().setVisibility(View.VISIBLE);
				((TextView) adView.getBodyView()).setText(nativeAd.getBody());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (nativeAd.getCallToAction() == null) {
				// requireNonNull throws when the layout lacks this view, and the surrounding catch
				// absorbs it.
				Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
			} else {
				Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
				((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (nativeAd.getIcon() == null) {
				Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
			} else {
				((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
				adView.getIconView().setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (nativeAd.getPrice() == null) {
				Objects.requireNonNull(adView.getPriceView()).setVisibility(View.INVISIBLE);
			} else {
				Objects.requireNonNull(adView.getPriceView()).setVisibility(View.VISIBLE);
				((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (nativeAd.getStarRating() == null) {
				Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.INVISIBLE);
			} else {
				Objects.requireNonNull(adView.getStarRatingView());
				((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
				adView.getStarRatingView().setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (nativeAd.getAdvertiser() == null) {
				adView.getAdvertiserView().setVisibility(View.GONE);
			} else {
				((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
				adView.getAdvertiserView().setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The ad is attached only after every asset view has been registered and filled.
		adView.setNativeAd(nativeAd);
	}

	public final void cancelTimeout() {
		// Does nothing before a timeout handler has been created.
		if (timeoutHandler != null) {
			timeoutHandler.removeCallbacksAndMessages(null);
		}
	}
}
