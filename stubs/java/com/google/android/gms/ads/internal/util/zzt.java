package com.google.android.gms.ads.internal.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's internal utilities (the SDK is not served):
 * zzJ gives a plain AlertDialog builder for the context.
 */
public final class zzt {
    private zzt() {
    }

    public static AlertDialog.Builder zzJ(Context context) {
        return new AlertDialog.Builder(context);
    }
}
