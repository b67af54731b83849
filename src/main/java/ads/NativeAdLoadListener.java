/*
 * Load listener for native ads. On load it logs ad_load_success, hands the ad to the callback, and
 * attaches a kind 0 CallbackDispatcher so paid events are logged as native revenue.
 */
package ads;

import android.content.Context;

import app.callbacks.AdController;
import app.tracking.AdAnalytics;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final Context context;
    public final String placement;
    public final String adUnitId;
    public final AdController callback;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        String adUnitName = this.adUnitId;
        AdAnalytics.logEvent(this.context, this.placement, "native", "ad_load_success", adUnitName, 0.0, "");
        // Unlike the other listeners, the callback is not null-checked here, so it must be
        // non-null when an ad loads.
        this.callback.onNativeAdLoaded(nativeAd);
        nativeAd.setOnPaidEventListener(new CallbackDispatcher(this.context, this.placement, this.adUnitId, nativeAd, 0));
    }
    
    public NativeAdLoadListener(Context context, NativeCallback nativeCallback, String placement, String adUnitName) {
        this.context = context;
        this.placement = placement;
        this.adUnitId = adUnitName;
        this.callback = nativeCallback;
    }
}
