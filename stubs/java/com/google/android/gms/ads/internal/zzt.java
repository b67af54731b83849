package com.google.android.gms.ads.internal;

/**
 * Stand-in for the Google Mobile Ads SDK's internal service holder (the SDK is not served).
 * zzp() only stands for the SDK's utility lookup; it holds nothing and answers nothing.
 */
public final class zzt {
    private zzt() {
    }

    public static void zzp() {
    }
}
