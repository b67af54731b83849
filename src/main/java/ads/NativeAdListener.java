/*
 * Ad event listener for a native ad load. It forwards click and load-failure events to an optional
 * AdController and records ad_click and ad_load_fail analytics under the given placement and ad
 * unit.
 */
package ads;

import android.content.Context;
import android.util.Log;

import app.callbacks.AdController;
import app.appstate.AppState;
import app.tracking.AdAnalytics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdListener extends AdListener {
    public final AdManager owner;
    public final AdController callback;
    public final Context context;
    public final String placement;
    public final String adUnitId;

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // The app-wide adClicked flag is set only while the owner has a show request pending.
        if (this.owner.showRequested) {
            AppState.getInstance().adClicked = true;
        }
        // The callback is optional; the analytics calls below run whether or not it is set.
        if (this.callback != null) {
            this.callback.onAdClicked();
            Log.d("SampleAdmob", "onAdClicked");
        }
        String adUnitId = this.adUnitId;
        AdAnalytics.logEvent(this.context, this.placement, "native", "ad_click", adUnitId, 0.0, "");
        AdAnalytics.logClick(this.context, adUnitId);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("SampleAdmob", "NativeAd onAdFailedToLoad: " + loadAdError.getMessage());
        if (this.callback != null) {
            this.callback.onAdFailedToLoad(loadAdError);
        }
        String adUnitId = this.adUnitId;
        AdAnalytics.logEvent(this.context, this.placement, "native", "ad_load_fail", adUnitId, 0.0, "");
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        Log.d("SampleAdmob", "native onAdImpression");
        AdController callback = this.callback;
        if (callback != null) {
            callback.getClass();
        }
    }

    /**
     * The adUnitName argument is stored as the ad unit id reported in every analytics event.
     */
    public NativeAdListener(Context context, AdManager adManager, NativeCallback nativeCallback, String placement, String adUnitName) {
        super();
        this.owner = adManager;
        this.callback = nativeCallback;
        this.context = context;
        this.placement = placement;
        this.adUnitId = adUnitName;
    }
}
