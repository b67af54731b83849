/* Stand-in for Google Mobile Ads (not served): told when MobileAds.initialize is done (at once here). */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
