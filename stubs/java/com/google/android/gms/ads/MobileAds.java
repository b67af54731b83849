/* Stand-in for Google Mobile Ads (not served): initialize reports at once, on the calling thread, that
 * its one adapter is ready. Nothing goes to the network. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdapterStatus ready = new AdapterStatus(AdapterStatus.State.READY, "stand-in, serves no ads", 0);
        InitializationStatus status = new InitializationStatus(
                Collections.singletonMap("com.google.android.gms.ads.MobileAds", ready));
        if (listener != null) {
            listener.onInitializationComplete(status);
        }
    }
}
