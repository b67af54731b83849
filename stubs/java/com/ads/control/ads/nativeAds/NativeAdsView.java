/*
 * Stand-in for the in-house ad-control SDK's native-ad container (not served). bindAd shows the
 * slot only for a holder that holds a native ad, and hides it (GONE) otherwise; since every native
 * load fails with no fill, a bound slot always ends hidden. It renders no ad content.
 */
package com.ads.control.ads.nativeAds;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.NativeAdHolder;

public class NativeAdsView extends FrameLayout {
    public NativeAdsView(Context context) {
        super(context);
    }

    public NativeAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindAd(Activity activity, NativeAdHolder holder) {
        setVisibility(holder != null && holder.hasNativeAd() ? View.VISIBLE : View.GONE);
    }
}
