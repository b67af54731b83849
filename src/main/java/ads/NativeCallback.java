/*
 * Wraps a screen's controller for one native-ad load. On success the ad and AD_LOADED go into the
 * holder before the controller receives the holder. On failure AD_LOAD_FAIL is set before the
 * error is passed on. Either way the controller sees the holder already updated, and clicks pass
 * straight through.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdState;
import app.ads.NativeAdHolder;
import app.callbacks.AdController;

/** Result of one native-ad load: fills the holder, then hands it (or the failure) to the screen. */
public final class NativeCallback extends AdController {
    public final NativeAdHolder holder;
    public final AdController callback;

    public NativeCallback(NativeAdHolder holder, AdController callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        holder.nativeAd = nativeAd;
        holder.status = AdState.AD_LOADED;
        callback.onNativeAdLoaded(holder);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        holder.status = AdState.AD_LOAD_FAIL;
        callback.onAdFailedToLoad(loadAdError);
    }

    @Override
    public void onAdClicked() {
        callback.onAdClicked();
    }
}
