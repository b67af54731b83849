/*
 * An ad revenue callback that logs each paid event twice through AdAnalytics: once as a generic
 * ad_paid event with the value in currency units, and once with the raw AdValue and the serving
 * mediation adapter.
 */
package app.listeners;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdManager;
import app.tracking.AdAnalytics;

/** Logs the revenue of the splash interstitial held by an AdManager (kind 1). */
public final class PaidEventListener implements OnPaidEventListener {
    public final AdManager owner;
    public final String adUnitId;
    public final String placement;
    public final int kind;

    public PaidEventListener(AdManager owner, String adUnitId, String placement, int kind) {
        this.owner = owner;
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // getValueMicros is in millionths, e.g. 12500 becomes 0.0125.
        AdAnalytics.logEvent(owner.appContext, placement, "interstitial", "ad_paid", adUnitId,
                adValue.getValueMicros() / 1000000.0, adValue.getCurrencyCode());
        InterstitialAd ad = owner.interstitialAd;
        // Null when no interstitial is held or it has no response info.
        String adapter = ad == null || ad.getResponseInfo() == null ? null : ad.getResponseInfo().getMediationAdapterClassName();
        AdAnalytics.logPaidEvent(owner.appContext, adValue, adUnitId, adapter, "interstitial");
    }
}
