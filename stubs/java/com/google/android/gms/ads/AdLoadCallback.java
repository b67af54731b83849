/* Stand-in for Google Mobile Ads (not served): result of a full-screen load; the stand-in only ever calls
 * onAdFailedToLoad with no fill. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
