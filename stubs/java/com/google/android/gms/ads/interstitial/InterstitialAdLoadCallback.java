/* Stand-in for Google Mobile Ads (not served): result of an interstitial load (always no fill here). */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
