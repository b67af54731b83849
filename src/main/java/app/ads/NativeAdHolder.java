/*
 * Wraps an optional Google Mobile Ads NativeAd together with an ad type and the inherited status;
 * hasNativeAd is true once nativeAd is set.
 */
package app.ads;

import app.adbase.AdBase;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdHolder extends AdBase {
    public int adType;
    public NativeAd nativeAd;

    public NativeAdHolder(int initialValue) {
        super(initialValue);
    }

    public final boolean hasNativeAd() {
        return nativeAd != null;
    }

    @Override
    public final String toString() {
        return "Status:" + ((AdState) this.status) + " == nativeView:" + null + " == admobNativeAd:" + this.nativeAd;
    }
}
