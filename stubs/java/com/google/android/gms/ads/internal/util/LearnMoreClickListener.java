package com.google.android.gms.ads.internal.util;

import android.content.DialogInterface;

/**
 * Stand-in for the Google Mobile Ads SDK's "Learn More" click handler of its info dialog (the SDK
 * is not served): the click does nothing beyond closing the dialog.
 */
public final class LearnMoreClickListener implements DialogInterface.OnClickListener {
    public final Object task;

    public LearnMoreClickListener(Object task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
